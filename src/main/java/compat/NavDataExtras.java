package compat;

import android.content.Intent;

import model.NavData;

/**
 * Reads the "NAV_DATA" extra every screen is opened with through the typed
 * Intent.getSerializableExtra of API 33. The screens call it only on API 33 and above and read
 * the extra untyped on older versions.
 */
public class NavDataExtras {

    /** The NavData extra, or null when the intent carries none or one of another type. */
    public static NavData getNavData(Intent intent) {
        return intent.getSerializableExtra("NAV_DATA", NavData.class);
    }
}
