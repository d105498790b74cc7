package compat;

import android.content.Intent;

import model.NavData;

/**
 * The NAV_DATA reader under the name the DMR add-beneficiary and voucher screens use; see
 * {@link NavDataExtras#getNavData}.
 */
public final class IntentExtras extends NavDataExtras {

    /** The NavData extra of the intent, or null. Called on API 33 and above only. */
    public static NavData getSerializable(Intent intent) {
        return getNavData(intent);
    }
}
