/*
 * Click callback for the OK button of the typed alert dialog. It runs the caller's action,
 * dismisses the dialog and, when asked, closes every activity in the task.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAndFinishListener implements Function1 {
    public final Function0 action;
    public final Dialog dialog;
    public final boolean finishApp;
    public final Context context;

    public DismissAndFinishListener(Function0 action, Dialog dialog, boolean finishApp, Context context) {
        this.action = action;
        this.dialog = dialog;
        this.finishApp = finishApp;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null View. Null throws here, and any other type fails on the
        // cast, both before the action runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.action.invoke();
        this.dialog.dismiss();
        // Optionally close the whole task stack after the dialog is acknowledged
        if (this.finishApp) {
            Context context = this.context;
            // A context that is not an Activity skips the finish step without any signal.
            if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }
        }
        return Unit.INSTANCE;
    }
}
