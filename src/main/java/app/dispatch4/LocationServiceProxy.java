/*
 * Binder proxy that passes its binder, descriptor string and int unchanged to k6_2.
 */
package app.dispatch4;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.k6_2;

public final class LocationServiceProxy extends k6_2 {
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
