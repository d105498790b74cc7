package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNAddActivity;

/**
 * {@link SubmitBeneficiaryAction} under the name the add-beneficiary handler's dialogs use: kind
 * 0 verifies (or asks for an OTP), 1 submits the new beneficiary, any other kind finishes the
 * screen with a result.
 */
public final class ReceiptWebViewClient extends SubmitBeneficiaryAction {

    public ReceiptWebViewClient(DMRCMNAddActivity activity, int kind) {
        super(activity, kind);
    }
}
