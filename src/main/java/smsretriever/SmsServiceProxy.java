package smsretriever;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The connected SMS retriever service (ISmsRetrieverApiService) as its GmsClient hands it out:
 * requests are written to a Parcel and sent with {@link #remote}.transact.
 */
public final class SmsServiceProxy implements IInterface {
    public final IBinder remote;

    public SmsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
