/*
 * Handles clicks on a beneficiary transfer form; the constructor picks the behaviour, since the
 * two constructors differ only in argument order. Kind 0 copies the details text to the clipboard.
 * Kind 1 checks the amount and the transfer mode, stores both on the activity and hands the next
 * step to AsyncRunner.
 */
package app.callback;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.databinding.BeneFormViews;
import app.dispatch2.AppRepository;
import app.math.AsyncRunner;
import app.model.DashboardUtils;
import app.ui2.PinDialogFragment;
import app.ui2.StatusDialogs;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Click handler of the transfer form: kind 0 copies the details text, kind 1 validates and starts the transfer.
public final class NppAddClickHandler implements Function1 {

    /**
     * Set by the constructor that ran: (activity, binding) gives 0, and (binding, activity) gives
     * 1.
     */
    public final int kind;
    public final NPPBeneListActivity activity;
    public final BeneFormViews binding;

    public NppAddClickHandler(NPPBeneListActivity activity, BeneFormViews binding) {
        this.kind = 0;
        this.activity = activity;
        this.binding = binding;
    }

    public NppAddClickHandler(BeneFormViews binding, NPPBeneListActivity activity) {
        this.kind = 1;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NPPBeneListActivity activity = this.activity;
        BeneFormViews binding = this.binding;
        View view = (View) obj;
        switch (kind) {
            case 0: {
                int state = NPPBeneListActivity.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(view, "it");
                DashboardUtils.copyToClipboard(activity, binding.tvDetails.getText().toString());
                break;
            }
            default: {
                int state = NPPBeneListActivity.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(view, "it");
                SmartInputField amountInput = binding.etAmount;
                CompoundButton impsButton = (RadioButton) binding.rbImps;
                // When validate(true) returns false, this handler does nothing more.
                if (amountInput.validate(true)) {
                    if (impsButton.isChecked() || ((RadioButton) binding.rbNeft).isChecked()) {
                        String text = amountInput.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        activity.amountText = text;
                        // The mode is stored as a code: IMPS checked gives 1, otherwise 2; the
                        // list's response handler later maps 1 back to IMPS and anything else to
                        // NEFT in its confirmation text.
                        activity.modeText = impsButton.isChecked() ? "1" : "2";
                        int pinMode = PinDialogFragment.NO_STYLE;
                        // Amount and mode are already stored on the activity that AppRepository
                        // receives when this async step starts.
                        AsyncRunner.runAsyncWith(activity, new AppRepository(activity, binding));
                    } else {
                        // If neither radio button is checked, a type 2 status dialog asks for a
                        // mode and nothing is sent.
                        StatusDialogs.showStatusDialog(2, activity, "Validation!", "Please select transaction mode");
                    }
                }
                break;
            }
        }
        return unit;
    }

}
