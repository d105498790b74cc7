/*
 * Routes a no-argument callback to one action on the send screen, chosen by the kind fixed at
 * construction. Each branch reads the activity's gateway list, spinner or dialogs and then calls
 * one of its methods: fetch the customer login, show the OTP or filter dialog, or dismiss a
 * dialog. Every branch returns Unit.INSTANCE, as Function0 requires.
 */
package app.callback;

import android.app.Dialog;

import com.vallatec.nppDMR.activities.NPPSendActivity;

import app.data.Gateway;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Actions of the send screen; kind selects which one runs.
public final class DispatchAction implements Function0 {

    /**
     * Fixed branch selector: 0 chooses by gateway; 1, 7, 8 and any unlisted value fetch the login;
     * 2 and 4 show the OTP dialog; 3 shows the filter dialog; 5 and 6 each dismiss one dialog.
     */
    public final int kind;

    public final NPPSendActivity activity;

    public DispatchAction(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NPPSendActivity sendActivity = this.activity;
        switch (kind) {
            case 0:
                // Reads the Gateway at the bank spinner's selected position in pendingItems, so
                // the spinner's order must match that list's order.
                String type = ((Gateway) sendActivity.pendingItems.get(sendActivity.getBinding().bankSpinner.getSelectedPosition())).gatewayId;
                // Gateway ids "1" and "3" lead to the OTP dialog. Any other id fetches the
                // customer login, and so does null, because areEqual accepts null.
                if (!Intrinsics.areEqual(type, "1") && !Intrinsics.areEqual(type, "3")) {
                    sendActivity.fetchCustomerLogin();
                } else {
                    // A filter dialog that is still visible is closed first, so the OTP dialog
                    // does not open on top of it.
                    Dialog dialog = sendActivity.filterDialog;
                    if (dialog != null && dialog.isShowing()) {
                        androidx.appcompat.app.AppCompatDialog shownDialog = sendActivity.filterDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    sendActivity.showOtpDialog();
                }
                return unit;
            case 1:
                int loginCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.fetchCustomerLogin();
                return unit;
            case 2:
                int otpCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.showOtpDialog();
                return unit;
            case 3:
                int filterCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.showFilterDialog();
                return unit;
            case 4:
                int otpRepeatCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.showOtpDialog();
                return unit;
            case 5:
                // The null checks let cases 5 and 6 run before the dialog has been created, in
                // which case they do nothing.
                androidx.appcompat.app.AppCompatDialog resendDialog = sendActivity.resendDialog;
                if (resendDialog != null) {
                    resendDialog.dismiss();
                }
                return unit;
            case 6:
                androidx.appcompat.app.AppCompatDialog filterDialog = sendActivity.filterDialog;
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                return unit;
            case 7:
                int loginRepeatCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.fetchCustomerLogin();
                return unit;
            case 8:
                int loginRetryCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.fetchCustomerLogin();
                return unit;
            default:
                int loginDefaultCode = NPPSendActivity.DEFAULT_CODE;
                sendActivity.fetchCustomerLogin();
                return unit;
        }
    }
}
