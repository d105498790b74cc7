/*
 * Closes a dialog when invoked as a one-argument Kotlin callback. The dialog and an integer kind
 * are fixed at construction, and invoke ignores its argument and returns Unit.
 */
package app.callback;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissClickHandler implements Function1 {

    /**
     * Selects a branch in invoke, but every branch dismisses the same dialog, so the value does
     * not change the outcome.
     */
    public final int kind;
    public final Dialog dialog;

    public DismissClickHandler(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 3:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 4:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 5:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 6:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            // Any kind other than 0 to 6 lands here, with the same effect.
            default: // 7
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
