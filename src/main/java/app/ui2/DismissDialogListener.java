package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.math.OperatorDialogHelper;

/**
 * Dismisses the shared operator dialog only when it exists and is showing; otherwise the click
 * does nothing.
 */
public final class DismissDialogListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Dialog dialog = OperatorDialogHelper.operatorDialog;
        if (dialog != null && dialog.isShowing()) {
            androidx.appcompat.app.AppCompatDialog shownDialog = OperatorDialogHelper.operatorDialog;
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
        }

    }
}
