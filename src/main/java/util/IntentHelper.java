package util;

import android.content.Intent;

import model.NavData;

/** The NAV_DATA reader (compat.NavDataExtras) under the name the transaction report and status screens import. */
public class IntentHelper extends compat.NavDataExtras {

    public static NavData getSerializableNavData(Intent intent) {
        return getNavData(intent);
    }
}
