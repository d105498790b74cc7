package b;

import android.content.Intent;

import model.NavData;

/**
 * The NAV_DATA reader under the name the DMR beneficiary list screen uses; see
 * {@link compat.NavDataExtras#getNavData}.
 */
public final class NavDataReader extends compat.NavDataExtras {

    /** The NavData extra of the intent, or null. Called on API 33 and above only. */
    public static NavData readNavData(Intent intent) {
        return getNavData(intent);
    }
}
