package app.dmr.beneficiary;

import android.app.Dialog;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;

import app.data.ServiceItem;

/**
 * Mode selects the action to run as a dialog callback. 1, 7, 8 and any unlisted value fetch the
 * customer. 2 and 4 show the OTP dialog, and 3 shows the customer dialog. 5 and 6 dismiss dialogs.
 */
public final class SendActionRunner implements gf.a {
    public final int mode;
    public final DMRCMNSendActivity activity;

    public SendActionRunner(DMRCMNSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 1:
                this.activity.fetchCustomer();
                return se.m_2.a;
            case 2:
                this.activity.showOtpDialog();
                return se.m_2.a;
            case 3:
                this.activity.showCustomerDialog();
                return se.m_2.a;
            case 4:
                this.activity.showOtpDialog();
                return se.m_2.a;
            case 0:
                // Service types "1" and "3" go straight to the OTP step
                if (hf.i.a(((ServiceItem) this.activity.dataList.get(this.activity.getBinding().bankSpinner.getSelectedPosition())).id, "1") || hf.i.a(((ServiceItem) this.activity.dataList.get(this.activity.getBinding().bankSpinner.getSelectedPosition())).id, "3")) {
                    // The customer dialog is closed before the OTP dialog opens so both are not
                    // left on screen.
                    Dialog dialog = this.activity.customerDialog;
                    if (dialog != null && dialog.isShowing()) {
                        g.b0_2 customerDialog = this.activity.customerDialog;
                        if (customerDialog != null) {
                            customerDialog.dismiss();
                        }
                    }
                    this.activity.showOtpDialog();
                } else {
                    this.activity.fetchCustomer();
                }
                return se.m_2.a;
            case 5:
                g.b0_2 customerDialog = this.activity.customerDialog;
                if (customerDialog != null) {
                    customerDialog.dismiss();
                }
                return se.m_2.a;
            case 6:
                g.b0_2 otpDialog = this.activity.otpDialog;
                if (otpDialog != null) {
                    otpDialog.dismiss();
                }
                return se.m_2.a;
            case 7:
                this.activity.fetchCustomer();
                return se.m_2.a;
            case 8:
                this.activity.fetchCustomer();
                return se.m_2.a;
            default:
                this.activity.fetchCustomer();
                return se.m_2.a;
        }
    }
}
