/*
 * Handles the reject and approve taps for one top-up request shown in a bottom sheet. Kind 0
 * builds a REJECT summary and any other kind an APPROVE summary. Each summary lists the order ID,
 * the amount with the app_rupees prefix, an action emoji and the typed remarks, and is shown in a
 * confirmation dialog. The dialog's action is a TopReqDialogAction carrying the same activity,
 * sheet, remarks holder and request, so nothing is submitted until the user confirms.
 */
package app.actions;

import android.view.View;

import com.vallatec.R;
import com.vallatec.activity.TopReqListActivity;
import com.vallatec.customViews.SmartInputField;

import app.core.TaggedHolder;
import app.data.TopupRequest;
import app.ui2.StatusDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopReqActionHandler implements Function1 {
    public final int kind;
    public final TopupRequest transaction;
    public final TopReqListActivity activity;
    public final TaggedHolder remarksHolder;
    public final com.google.android.material.bottomsheet.BottomSheetDialog refresher;

    /**
     * Constructor parameters come in a different order from the fields. The bottom sheet arrives
     * as refresher and is passed on to the dialog action, which dismisses it.
     */
    public TopReqActionHandler(int kind, TopReqListActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog refresher, TaggedHolder remarksHolder, TopupRequest transaction) {
        this.kind = kind;
        this.transaction = transaction;
        this.activity = activity;
        this.remarksHolder = remarksHolder;
        this.refresher = refresher;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                View it2 = (View) p1;
                int i = TopReqListActivity.NO_SELECTION;
                TopupRequest request = transaction;
                final String orderId = request.orderId;
                TopReqListActivity this$0 = activity;
                final String topupAmountString = this$0.getString(R.string.app_rupees) + request.amount;
                final String cancelEmoji = this$0.getString(R.string.cancelled_emoji);
                TaggedHolder remarksHolder2 = remarksHolder;
                // Remarks are read at tap time for the summary only. The dialog action reads the
                // field again on confirm rather than reusing this string.
                final String remarks = ((SmartInputField) remarksHolder2.remarksInput).getText();

                // For order 1001, amount 250 and remarks "dup", the summary has four lines: Order
                // ID : 1001, Topup Amount : the rupee text plus 250, Action : REJECT with its
                // emoji, and Remarks : dup.
                final String msg = "Order ID : " + orderId +
                        "\nTopup Amount : " + topupAmountString +
                        "\nAction : REJECT " + cancelEmoji +
                        "\nRemarks : " + remarks;

                // Reject passes kind 1 to the dialog action, which submits status "9", so the kind
                // numbers are swapped relative to this class's own switch.
                StatusDialogs.showConfirmDialog(this$0, msg, true, new TopReqDialogAction(1, this$0, refresher, remarksHolder2, request));

                return Unit.INSTANCE;

            }
            default: {
                View it = (View) p1;
                int i = TopReqListActivity.NO_SELECTION;
                TopupRequest request = transaction;
                final String orderId = request.orderId;
                TopReqListActivity this$0 = activity;
                final String topupAmountString = this$0.getString(R.string.app_rupees) + request.amount;
                final String statusEmoji = this$0.getString(R.string.checked_emoji);
                TaggedHolder remarksHolder = this.remarksHolder;
                final String remarks = ((SmartInputField) remarksHolder.remarksInput).getText();

                final String msg = "Order ID : " + orderId +
                        "\nTopup Amount : " + topupAmountString +
                        "\nAction : APPROVE " + statusEmoji +
                        "\nRemarks : " + remarks;

                // Approve passes kind 0 to the dialog action, which submits status "1".
                StatusDialogs.showConfirmDialog(this$0, msg, true, new TopReqDialogAction(0, this$0, refresher, remarksHolder, request));
                return Unit.INSTANCE;
            }
        }

    }
}
