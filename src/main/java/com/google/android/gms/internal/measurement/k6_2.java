package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a binder interface: the remote binder {@link #d} and the interface token
 * {@link #e} written first into every request parcel.
 */
public class k6_2 implements IInterface {
    public final IBinder d;
    public final String e;

    public k6_2(IBinder remote, String descriptor) {
        this.d = remote;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }
}
