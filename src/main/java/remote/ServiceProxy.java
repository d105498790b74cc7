package remote;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.k6_2;

/**
 * Proxy of the remote measurement service that a connected client hands out.
 */
public class ServiceProxy extends k6_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
