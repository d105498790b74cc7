package androidx.lifecycle;

import android.app.Dialog;

import app.ui2.BiometricAuthDialog;
import speech.TransactionItem;

/**
 * Delayed tasks posted to a handler. Kind 25: the voice search's timeout, armed when listening starts; a session still
 * open after it is closed. Kind 24: the action run when a view's press animation ends. Kind 27: closes a status
 * dialog that a newer one replaced. Kind 26: closes the fingerprint sheet a second after its success.
 */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25) {
            TransactionItem controller = (TransactionItem) target;
            Dialog dialog = controller.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            controller.reset();
            controller.logger.e("Voice recognition timed out");
        } else if (kind == 24) {
            // End of a view's press animation (app.async.DispatchTask kind 18): the click's action runs now.
            ((kotlin.jvm.functions.Function0<?>) target).invoke();
        } else if (kind == 26) {
            // The fingerprint sheet (app.async.ActionRunner) once its success pulse has played, if still on screen.
            BiometricAuthDialog sheet = (BiometricAuthDialog) target;
            if (sheet.isAdded()) {
                sheet.dismissAllowingStateLoss();
            }
        } else if (kind == 27) {
            // A status dialog that a newer one replaced (app.scan.VariantHolder.showStatusDialog), closed once its
            // slide-up has played.
            Dialog dialog = (Dialog) target;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
