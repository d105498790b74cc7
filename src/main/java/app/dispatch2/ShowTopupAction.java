package app.dispatch2;

import java.util.Map;

import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ParentActivity;

import app.model.MenuAction;
import app.service.ServiceType;
import app.ui2.ChangePassSmsDialog;

/**
 * Several jobs stand under this name.
 * <ul>
 * <li>The login screen's SMS retriever helper ({@code new ShowTopupAction(loginActivity)}): app.sms.SmsLoginHandler
 * registers the SmsReceiver in {@link #smsReceiver}, and LoginActivity.onDestroy unregisters it.</li>
 * <li>Kind 10, the view model of the change-password / change-SMS-PIN sheet (first: ChangePassSmsDialog, second:
 * ParentActivity): {@link #submit} sends the change to the backend on the activity's main requester, whose observer
 * (ActionHandler kind 5) handles the reply by {@code cmnApiCallType}.</li>
 * <li>Kind 2, the OTP of NPPAddActivity's Verify (see {@link #invoke}).</li>
 * <li>Kind 11, the top-up (fund) request of TopupReqActivity (first) to the admin or the parent, in the wallet chosen
 * (second): once the SMS PIN is entered ({@link #onResult}) the form goes to TopupRequest.</li>
 * </ul>
 */
public final class ShowTopupAction implements app.actions.ListUpdateListener, app.ui2.StringCallback, app.ui2.OtpCallback, kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object activity;
    public Object smsReceiver;
    /**
     * Field-descriptor role (CommonUtils.buildRequest): the field's name and its properties by
     * annotation class, created on first use.
     */
    public String name;
    public java.util.HashMap attributes;

    public ShowTopupAction(LoginActivity activity) {
        this.kind = -1;
        this.first = null;
        this.second = null;
        this.activity = activity;
    }

    public ShowTopupAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sends the current and new password ({@code key_cur_pass}, {@code key_new_pass}) or SMS PIN
     * ({@code key_cur_sms_pass}, {@code key_new_sms_pass}) and closes the sheet.
     */
    public final void submit(Map values, MenuAction type) {
        ChangePassSmsDialog dialog = (ChangePassSmsDialog) first;
        ParentActivity parent = (ParentActivity) second;
        String body;
        String method;
        if (type == MenuAction.CHANGE_PASS) {
            body = "<REQTYPE>CHPWD</REQTYPE><OLDPWD>" + android.text.TextUtils.htmlEncode(String.valueOf(values.get("key_cur_pass"))) + "</OLDPWD><NEWPWD>"
                    + android.text.TextUtils.htmlEncode(String.valueOf(values.get("key_new_pass"))) + "</NEWPWD>";
            method = "ChangePassword";
        } else {
            body = "<REQTYPE>CHSMSPWD</REQTYPE><OLDSMSPWD>" + android.text.TextUtils.htmlEncode(String.valueOf(values.get("key_cur_sms_pass"))) + "</OLDSMSPWD><NEWSMSPWD>"
                    + android.text.TextUtils.htmlEncode(String.valueOf(values.get("key_new_sms_pass"))) + "</NEWSMSPWD>";
            method = "ChangeSMSPassword";
        }
        parent.cmnApiCallType = type;
        parent.getMainApi().request(parent, body, method, ServiceType.APP);
        dialog.dismiss();
    }

    /**
     * Kind 18 (first: DMRCMNSendActivity, second: the binding of its customer form): once a fresh
     * state list has been stored, the form's state spinner is filled again from it.
     */
    @Override
    public void onUpdate(MenuAction action) {
        if (kind == 18 && action == MenuAction.STATE) {
            com.vallatec.commonDMR.activities.DMRCMNSendActivity activity = (com.vallatec.commonDMR.activities.DMRCMNSendActivity) first;
            app.response.StateListLoaderKt.fetchStateList(activity, new callbacks.PaymentSelectionClickListener(activity, second, 3));
        }
    }

    /**
     * Kind 2 (first: NPPAddActivity, second: the OTPREF of the NPP_GenerateOTP reply to the screen's
     * Verify), run once the location is known (ParentActivity.requestLocation): opens the OTP dialog,
     * whose code goes out with the reference as NPP_VerifyBeneficiary ({@link #onOtpSubmitted}).
     */
    @Override
    public kotlin.Unit invoke() {
        if (kind == 2) {
            ((com.vallatec.nppDMR.activities.NPPAddActivity) first).showOtpDialog(this);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Kind 2: verifies the form's account with the OTP; the screen's observer fills the verified name. */
    @Override
    public void onOtpSubmitted(String otp) {
        com.vallatec.nppDMR.activities.NPPAddActivity screen = (com.vallatec.nppDMR.activities.NPPAddActivity) first;
        app.databinding.NppAddBinding form = screen.getBinding();
        screen.requestType = MenuAction.VERIFY;
        String body = "<REQTYPE>NVB</REQTYPE><BNKPP>" + screen.bankId + "</BNKPP><BKID>" + form.spBank.getSelectedValue()
                + "</BKID><CM>" + screen.customerMobile + "</CM><BN>" + android.text.TextUtils.htmlEncode(form.etRecName.getText())
                + "</BN><ACNO>" + android.text.TextUtils.htmlEncode(form.etAcNo.getText()) + "</ACNO><IFSC>"
                + android.text.TextUtils.htmlEncode(form.etIfsc.getText()) + "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF>" + second
                + "</OTPREF><OTP>" + otp + "</OTP><KYCTYPE>2</KYCTYPE><LT>" + app.model.AppConstants.selectedDeviceName + "</LT><LG>"
                + app.model.AppConstants.selectedPackageName + "</LG><GAC>" + app.model.AppConstants.selectedDeviceCode + "</GAC>";
        viewmodel.ApiRequester.sendRequest(screen.getViewModel(), screen, body, "NPP_VerifyBeneficiary", ServiceType.DMR, false, 48);
    }

    /** Kind 2: Resend asks for a new OTP; its reply opens a new dialog. */
    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog) {
        dialog.dismiss();
        ((com.vallatec.nppDMR.activities.NPPAddActivity) first).generateOtp();
    }

    /** Kind 11: sends the confirmed top-up request; the screen's observer shows the reply. */
    @Override
    public void onResult(String pin) {
        com.vallatec.activity.TopupReqActivity screen = (com.vallatec.activity.TopupReqActivity) first;
        databinding.TopupReqBinding form = screen.getBinding();
        StringBuilder body = new StringBuilder("<REQTYPE>TOPREQ</REQTYPE><TYPE>")
                .append(form.adminRadio.isChecked() ? "3" : "2")
                .append("</TYPE><PAYMODE>").append(form.paymentModeSpinner.getSelectedValue())
                .append("</PAYMODE><AMOUNT>").append(form.amountInput.getText())
                .append("</AMOUNT><WT>").append(second).append("</WT>");
        if (form.bankSpinner.getVisibility() == android.view.View.VISIBLE) {
            body.append("<BANKID>").append(form.bankSpinner.getSelectedValue()).append("</BANKID>");
        }
        if (form.refNoInput.getVisibility() == android.view.View.VISIBLE) {
            body.append("<REFNO>").append(android.text.TextUtils.htmlEncode(form.refNoInput.getText())).append("</REFNO>");
        }
        if (form.branchInput.getVisibility() == android.view.View.VISIBLE) {
            body.append("<BRANCH>").append(android.text.TextUtils.htmlEncode(form.branchInput.getText())).append("</BRANCH>");
        }
        body.append("<PDATE>").append(form.dateText.getText()).append("</PDATE><REMARKS>")
                .append(android.text.TextUtils.htmlEncode(form.remarksInput.getText())).append("</REMARKS>");
        if (screen.attachment != null) {
            body.append("<DOC>").append(screen.attachment.base64).append("</DOC><DOCEXT>")
                    .append(screen.attachment.extension).append("</DOCEXT>");
        }
        // The screen's observer (TopupReqCallback kind 0) reads the reply as a submit by this type.
        screen.apiCallType = app.model.MenuAction.SUBMIT;
        viewmodel.ApiRequester.request((viewmodel.ApiRequester) screen.viewModel$delegate.getValue(), screen, body.toString(),
                "TopupRequest", ServiceType.SERVICE, false, 48);
    }
}
