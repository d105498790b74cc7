/*
 * Runs one follow-up on a DTH activity when a dialog action fires, chosen by actionId through
 * Function0.invoke. Id 0 passes the activity to AsyncRunner.show together with a ResponseHandler
 * built with 25; ids 1, 2 and every other value call requestPermissions.
 */
package app.actions;

import com.vallatec.activity.DTHActivity;

import app.math.AsyncRunner;
import app.response.ResponseHandler;
import app.ui2.PinDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DthDismissAction implements Function0 {
    public final int actionId;
    public final DTHActivity activity;

    public DthDismissAction(DTHActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // DthActionHandler passes ids 1, 2 and 3 from different validation and error dialogs, and
        // all three reach requestPermissions.
        switch (this.actionId) {
            case 0: {
                int mode = DTHActivity.MODE_DEFAULT;
                int style = PinDialogFragment.NO_STYLE;
                DTHActivity activity = this.activity;
                AsyncRunner.show(activity, new ResponseHandler(25, activity));
                return Unit.INSTANCE;
            }
            case 1: {
                int mode = DTHActivity.MODE_DEFAULT;
                this.activity.requestPermissions();
                return Unit.INSTANCE;
            }
            case 2: {
                int mode = DTHActivity.MODE_DEFAULT;
                this.activity.requestPermissions();
                return Unit.INSTANCE;
            }
            default: {
                int mode = DTHActivity.MODE_DEFAULT;
                this.activity.requestPermissions();
                return Unit.INSTANCE;
            }
        }
    }
}
