/*
 * Binder stub registered under the ILocationStatusCallback descriptor. Transaction code 1 reads a
 * Status and then a Location, checks that the parcel ends there, and completes the task source
 * through TaskUtils.complete with that location. Other codes return false.
 */
package app.dispatch4;

import android.location.Location;
import android.os.Parcel;

import app.binder.BinderStub;
import app.math.TaskUtils;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class LocationStatusCallbackStub extends BinderStub {
    public final TaskCompletionSource taskSource;

    public LocationStatusCallbackStub(TaskCompletionSource taskCompletionSource) {
        super(4, "com.google.android.gms.location.internal.ILocationStatusCallback");
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int i) {
        if (i != 1) {
            return false;
        }
        // The reads must follow the sender's layout, Status first and then Location.
        Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
        ParcelUtils.checkEnd(parcel);
        TaskUtils.complete(status, location, this.taskSource);
        return true;
    }
}
