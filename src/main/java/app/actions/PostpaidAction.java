/*
 * Runs a no-argument action on PostpaidActivity, chosen by the type given at construction, and
 * returns Unit. Types 0 and 2, and any unlisted value, call selectOperator. Type 1 opens the PIN
 * dialog with a DispatchCallback built from code 27 and the same activity, so that callback
 * handles whatever follows PIN entry.
 */
package app.actions;

import com.vallatec.activity.PostpaidActivity;

import app.bridge.DispatchCallback;
import app.math.PinDialogs;
import app.ui2.PinDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostpaidAction implements Function0 {

    /**
     * Set in the constructor. Only 1 differs in effect; every other value selects the operator.
     */
    public final int type;

    public final PostpaidActivity activity;

    public PostpaidAction(PostpaidActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                PostpaidActivity activity = this.activity;
                int value = PostpaidActivity.defaultValue;
                activity.selectOperator();
                return Unit.INSTANCE;
            }
            case 1: {
                PostpaidActivity activity = this.activity;
                int value = PostpaidActivity.defaultValue;
                int style = PinDialogFragment.NO_STYLE;
                PinDialogs.show(activity, new DispatchCallback(27, activity));
                return Unit.INSTANCE;
            }
            case 2: {
                PostpaidActivity activity = this.activity;
                int value = PostpaidActivity.defaultValue;
                activity.selectOperator();
                return Unit.INSTANCE;
            }
            default: {
                PostpaidActivity activity = this.activity;
                int value = PostpaidActivity.defaultValue;
                activity.selectOperator();
                return Unit.INSTANCE;
            }
        }
    }
}
