package l8;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Connected client of the location service: x registers the listener of the holder for updates
 * under the request and completes the source once the service has accepted it.
 */
public interface l_2 {
    void x(ListenerHolder listener, LocationRequest request, TaskCompletionSource source) throws RemoteException;
}
