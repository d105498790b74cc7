package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler of the confirm button of a delete-confirmation dialog (the voucher summary's
 * "Delete" button): the confirmed action runs first, then the dialog is dismissed. If the action
 * throws, the dialog stays open. kind only tells callers apart; every kind does the same.
 */
public final class DeleteConfirmClickHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Function0 action;
    public final Dialog dialog;

    public DeleteConfirmClickHandler(int kind, Function0 action, Dialog dialog) {
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        action.invoke();
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
