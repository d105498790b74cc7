/*
 * Runs after the user confirms an approve or reject. It dismisses the bottom sheet, re-reads the
 * remarks field and submits the request through the activity. Both branches send the same order
 * ID, amount, remarks and request code and differ only in the status string: "1" for kind 0 and
 * "9" for every other kind.
 */
package app.actions;

import com.vallatec.activity.TopReqListActivity;
import com.vallatec.customViews.SmartInputField;

import app.core.TaggedHolder;
import app.data.TopupRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopReqDialogAction implements Function0 {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final TopReqListActivity activity;
    public final TopupRequest transaction;
    public final TaggedHolder remarksHolder;

    public TopReqDialogAction(int kind, TopReqListActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, TaggedHolder remarksHolder, TopupRequest transaction) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.transaction = transaction;
        this.remarksHolder = remarksHolder;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            case 0:{
                int i = TopReqListActivity.NO_SELECTION;
                // The sheet is dismissed before submitting, so it is already closed if
                // submitTopupRequest throws.
                dialog.dismiss();
                TopupRequest request = transaction;
                final String orderId = request.orderId;
                final String topupAmount = request.amount;
                TaggedHolder remarksHolder2 = remarksHolder;
                final String remarks = (((SmartInputField) remarksHolder2.remarksInput).getText());
                TopReqListActivity this$0 = activity;
                final String requestCode = request.requestCode;
                // Status "1" is the approve path, reached from the approve tap in
                // TopReqActionHandler.
                this$0.submitTopupRequest(orderId, topupAmount, remarks, "1", requestCode);
                return Unit.INSTANCE;
            }
            default:{
                int i = TopReqListActivity.NO_SELECTION;
                dialog.dismiss();
                TopupRequest request = transaction;
                final String orderId = request.orderId;
                final String topupAmount = request.amount;
                TaggedHolder remarksHolder2 = remarksHolder;
                final String remarks = (((SmartInputField) remarksHolder2.remarksInput).getText());
                TopReqListActivity this$0 = activity;
                final String requestCode = request.requestCode;
                // Status "9" is the reject path, and any kind other than 0 lands here.
                this$0.submitTopupRequest(orderId, topupAmount, remarks, "9", requestCode);
                return Unit.INSTANCE;
            }
        }

    }
}
