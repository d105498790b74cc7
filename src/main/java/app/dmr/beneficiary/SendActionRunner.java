/*
 * Runs one follow-up action on the send activity when invoked, chosen by the mode fixed at
 * construction. SendApiResponseHandler creates these as the callbacks of its confirm and status
 * dialogs. Each mode therefore says what happens after the user dismisses a given message, whether
 * fetching the customer again, opening the OTP or customer dialog, or closing one of them. The
 * only state shared is the activity's fields.
 */
package app.dmr.beneficiary;

import android.app.Dialog;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;

import app.data.Gateway;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendActionRunner implements Function0 {
    /**
     * Modes 1, 7, 8 and every value not listed fetch the customer. Modes 2 and 4 open the OTP
     * dialog, 3 opens the customer dialog, 5 and 6 close a dialog, and 0 chooses between these by
     * the selected gateway.
     */
    public final int mode;
    public final DMRCMNSendActivity activity;

    public SendActionRunner(DMRCMNSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 1:
                this.activity.fetchCustomer();
                return Unit.INSTANCE;
            case 2:
                this.activity.showOtpDialog();
                return Unit.INSTANCE;
            case 3:
                this.activity.showCustomerDialog();
                return Unit.INSTANCE;
            case 4:
                this.activity.showOtpDialog();
                return Unit.INSTANCE;
            case 0:
                // Service types "1" and "3" go straight to the OTP step
                if (Intrinsics.areEqual(((Gateway) this.activity.dataList.get(this.activity.getBinding().bankSpinner.getSelectedPosition())).id, "1") || Intrinsics.areEqual(((Gateway) this.activity.dataList.get(this.activity.getBinding().bankSpinner.getSelectedPosition())).id, "3")) {
                    // The customer dialog is closed before the OTP dialog opens so the two are not
                    // shown together.
                    Dialog dialog = this.activity.customerDialog;
                    if (dialog != null && dialog.isShowing()) {
                        androidx.appcompat.app.AppCompatDialog customerDialog = this.activity.customerDialog;
                        if (customerDialog != null) {
                            customerDialog.dismiss();
                        }
                    }
                    this.activity.showOtpDialog();
                } else {
                    this.activity.fetchCustomer();
                }
                return Unit.INSTANCE;
            case 5:
                // Unlike mode 0, this closes the dialog without checking isShowing, relying only
                // on the null check.
                androidx.appcompat.app.AppCompatDialog customerDialog = this.activity.customerDialog;
                if (customerDialog != null) {
                    customerDialog.dismiss();
                }
                return Unit.INSTANCE;
            case 6:
                androidx.appcompat.app.AppCompatDialog otpDialog = this.activity.otpDialog;
                if (otpDialog != null) {
                    otpDialog.dismiss();
                }
                return Unit.INSTANCE;
            case 7:
                this.activity.fetchCustomer();
                return Unit.INSTANCE;
            case 8:
                this.activity.fetchCustomer();
                return Unit.INSTANCE;
            // Also covers mode 9, which SendApiResponseHandler passes after its reset-flow success
            // message.
            default:
                this.activity.fetchCustomer();
                return Unit.INSTANCE;
        }
    }
}
