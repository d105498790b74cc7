package app.dispatch4;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the arguments of an incoming binder call.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** An int 0 marks a null value; otherwise the value follows and the creator builds it. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Fails if the call carried more data than was read. */
    public static void finish(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
