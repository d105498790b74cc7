package compat;

import android.content.Intent;

import model.NavData;

/**
 * The NAV_DATA reader under the name the about-us and KYC screens use; see
 * {@link NavDataExtras#getNavData}.
 */
public final class IntentCompat extends NavDataExtras {

    /** The NavData extra of the intent, or null. Called on API 33 and above only. */
    public static NavData getSerializable(Intent intent) {
        return getNavData(intent);
    }
}
