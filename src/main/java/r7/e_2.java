package r7;

import android.os.IBinder;

/**
 * Client side of the IMessengerCompat binder interface: the remote binder it sends through.
 */
public final class e_2 {
    public final IBinder binder;

    public e_2(IBinder binder) {
        this.binder = binder;
    }
}
