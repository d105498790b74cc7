package requests;

import android.os.Parcelable;

/**
 * A request that is sent to a remote service as a parcel.
 */
public interface RequestParcel extends Parcelable {
}
