package compat;

import android.content.Intent;

import model.NavData;

/**
 * The NAV_DATA reader under the name the NPP send screen uses; see
 * {@link NavDataExtras#getNavData}.
 */
public final class IntentHelper extends NavDataExtras {

    /** The NavData extra of the intent, or null. Called on API 33 and above only. */
    public static NavData getNavDataExtra(Intent intent) {
        return getNavData(intent);
    }
}
