/*
 * Intercepts the back press and shows message in a confirm dialog, passing it onBack wrapped in an
 * ActionRunner of kind 12.
 */
package app.actions;

import com.vallatec.activity.ParentActivity;

import app.async.ActionRunner;
import app.ui2.StatusDialogs;
import kotlin.jvm.functions.Function0;

/**
 * Back-press callback that shows {@code message} in a dialog wired to {@code onBack}.
 */
public final class ParentBackCallback extends androidx.activity.OnBackPressedCallback {

    public final ParentActivity activity;

    public final String message;

    public final Function0 onBack;

    public ParentBackCallback(ParentActivity parentActivity, String str, Function0 task) {
        // Passing true enables the callback at once, so back presses reach it instead of the
        // default handling as soon as it is registered.
        super(true);
        this.activity = parentActivity;
        this.message = str;
        this.onBack = task;
    }

    @Override // b.t_2
    public final void handleOnBackPressed() {
        ActionRunner actionRunner = new ActionRunner(12, this.onBack);
        StatusDialogs.showConfirmDialog(this.activity, this.message, false, actionRunner);
    }
}
