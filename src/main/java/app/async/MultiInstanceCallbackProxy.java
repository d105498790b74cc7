/*
 * Delivers table invalidation callbacks to a remote binder. It writes the interface token and the
 * table names into a Parcel, then transacts on the binder.
 */
package app.async;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceCallbackProxy implements MultiInstanceInvalidationCallback {

    /**
     * Must be assigned before onTablesInvalidated is called, because it is dereferenced without a
     * check.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onTablesInvalidated(String[] tables) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
            obtain.writeStringArray(tables);
            // Code 1 selects the callback. No reply parcel is passed, and flag 1 is FLAG_ONEWAY,
            // so the call does not wait for the receiver.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
