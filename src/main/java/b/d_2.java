package b;

import android.content.Intent;

import model.NavData;

/**
 * The NAV_DATA reader under the name the NPP beneficiary screens use; see
 * {@link compat.NavDataExtras#getNavData}.
 */
public final class d_2 extends compat.NavDataExtras {

    /** The NavData extra of the intent, or null. Called on API 33 and above only. */
    public static NavData j(Intent intent) {
        return getNavData(intent);
    }
}
