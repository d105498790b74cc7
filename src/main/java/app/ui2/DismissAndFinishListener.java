package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Click handler for the OK button built by showTypedDialog.
 */
public final class DismissAndFinishListener implements gf.l_2 {
    public final gf.a action;
    public final Dialog dialog;
    public final boolean finishApp;
    public final Context context;

    public DismissAndFinishListener(gf.a action, Dialog dialog, boolean finishApp, Context context) {
        this.action = action;
        this.dialog = dialog;
        this.finishApp = finishApp;
        this.context = context;
    }

    @Override
    public final Object i(Object obj) {
        hf.i.e((View) obj, "it");
        // The caller's action runs before the dialog is dismissed and before any finishing.
        this.action.a();
        this.dialog.dismiss();
        // Optionally close the whole task stack after the dialog is acknowledged
        if (this.finishApp) {
            Context context = this.context;
            // finishAffinity needs an Activity. With any other Context the finishApp flag is
            // silently ignored.
            if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }
        }
        return se.m_2.a;
    }
}
