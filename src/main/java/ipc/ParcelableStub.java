package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs that receive one-way calls from Play services. Incoming transactions
 * are checked against the interface descriptor and then handed to {@link #dispatchTransaction}
 * with their code.
 */
public abstract class ParcelableStub extends Binder implements IInterface {
    /** Which stub family this is; it does not change how transactions are dispatched. */
    public final int kind;

    protected ParcelableStub(int kind, String descriptor) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the system's (ping, dump, interface query).
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(data, code);
    }

    /** Handles one call; returns false for a code this stub does not know. */
    public abstract boolean dispatchTransaction(Parcel data, int code);
}
