package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Settings" button of the GPS-off dialog (kind 4: NPIPCreditCardActivity): opens the system
 * location settings so the user can switch GPS on.
 */
public final class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public GpsSettingsListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
