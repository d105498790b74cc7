/*
 * Turns incoming binder transactions for a location callback into notifications on the
 * LocationSource's listener: code 1 carries a LocationResult, code 2 a LocationAvailability, code
 * 3 no payload, and other codes are left unhandled.
 */
package app.dispatch4;

import android.os.Parcel;

import app.handler.CallbackHandler;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import ipc.ParcelableStub;

import locationapi.LocationCallbackBinder;
import locationapi.LocationSource;

import notifications.Event;

public final class LocationCallbackStub2 extends ParcelableStub implements LocationCallbackBinder {
    public static final int DEFAULT_FLAG = 0;
    public final LocationSource callback;
    public LocationCallbackStub2(LocationSource callback) {
        super(4, "com.google.android.gms.location.ILocationCallback");
        this.callback = callback;
    }


    @Override
    public final boolean dispatchTransaction(Parcel data, int code) {
        LocationSource callback = this.callback;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                dispatchUpdate();
                return true;
            }
            final LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readParcelable(data, LocationAvailability.CREATOR);
            ParcelHelper.finish(data);
            callback.getLocation().notifyListener(new Event(13, locationAvailability));
            return true;
        }
        final LocationResult locationResult = (LocationResult) ParcelHelper.readParcelable(data, LocationResult.CREATOR);
        ParcelHelper.finish(data);
        callback.getLocation().notifyListener(new CallbackHandler(29, locationResult));
        return true;
    }

    /**
     * The ActionDispatcher sent here holds this stub, and its notifyListener calls onNotified on
     * this stub's callback.
     */
    public final void dispatchUpdate() {
        callback.getLocation().notifyListener(new ActionDispatcher(0, this));
    }
}
