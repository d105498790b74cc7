package app.task;

import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

import app.databinding.BeneFormViews;
import app.ui2.StatusDialogs;
import app.ui2.StringCallback;

/**
 * Runs after the PIN dialog of a common DMR transfer (ViewActionHandler case 23): the amount and
 * mode stored on the activity go to the transaction charge check. A failure is shown, not thrown.
 */
public final class ProgressCallback implements StringCallback {
    public final DMRCMNBeneListActivity activity;
    public final BeneFormViews forms;

    public ProgressCallback(DMRCMNBeneListActivity activity, BeneFormViews forms) {
        this.activity = activity;
        this.forms = forms;
    }

    @Override
    public void onResult(String pin) {
        try {
            activity.checkTransactionCharge(activity.pendingAmount, activity.pendingMode);
        } catch (Exception exception) {
            StatusDialogs.showStatusDialog(2, activity, "Exception!", String.valueOf(exception.getMessage()));
        }
    }
}
