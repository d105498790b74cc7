package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes parcelables the way the receiving binder stub reads them: a 0 for null, else a 1
 * followed by the object.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
