/*
 * Receives a location result, completes the task source with the newest location it contains, and
 * then sends the service a single request tagged "GetCurrentLocation" that wraps this listener.
 */
package app.dispatch4;

import android.location.Location;
import android.os.RemoteException;

import app.checks.Preconditions;
import app.connection.SingleRequest;
import app.location.LocationResultCallback;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class CurrentLocationListener extends LocationResultCallback {
    public final TaskCompletionSource taskSource;
    public final LocationService service;

    public CurrentLocationListener(LocationService service, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
        this.service = service;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List list = locationResult.r;
        List list2 = locationResult.r;
        int size = list.size();
        // The last entry in the list is taken as the result, and an empty list completes the task
        // with null. For example, three locations give index 2.
        taskSource.setResult(size == 0 ? null : (Location) list2.get(size - 1));
        try {
            if (false) {
                throw (RemoteException) null;
            }
            LocationService locationService = service;
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            // The request gets a new TaskCompletionSource whose outcome is never read here. A
            // RemoteException from the call is caught and ignored, so the result set above still
            // stands.
            SingleRequest singleRequest = new SingleRequest(this, "GetCurrentLocation");

            // Call the location service
            locationService.requestLocation(singleRequest, false, new TaskCompletionSource());

        } catch (RemoteException unused) {
        }
    }
}
