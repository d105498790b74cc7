/*
 * Click listener that dismisses the dialog it was built with, whatever the mode. Every mode other
 * than 0 first reads NPEditeProfile.clinitTrigger, which makes Java initialize that class, if it
 * is not yet initialized, before the dialog closes.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.nornenix.NPEditeProfile;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Throws if the constructor was given a null dialog.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;

            case 1:
            default:
                int i = NPEditeProfile.clinitTrigger;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
