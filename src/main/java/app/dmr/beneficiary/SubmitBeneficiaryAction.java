/*
 * Runs one of three actions on the add-beneficiary screen, picked by the kind fixed at
 * construction. Kind 0 starts verification: for sender type "2" it goes through OTP generation,
 * and otherwise it verifies the entered bank, name, account and IFSC directly. Kind 1 builds and
 * sends an add-beneficiary request from the form and the screen's sender details. Any other kind
 * finishes the screen with a result.
 */
package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNAddActivity;

import app.model.AppConstants;
import app.model.MenuAction;

import app.service.ServiceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.ApiRequester;

public class SubmitBeneficiaryAction implements Function0 {
    public final int kind;
    public final DMRCMNAddActivity activity;

    public SubmitBeneficiaryAction(DMRCMNAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DMRCMNAddActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Sender type "2" stops at OTP generation, and the form values are not read on
                // that path.
                if (Intrinsics.areEqual(activity.sptp, "2")) {
                    activity.generateOtp();
                    return unit;
                }
                String selectedValue = activity.getBinding().bankSelector.getSelectedValue();
                String text = activity.getBinding().nameInput.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = activity.getBinding().accountInput.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                String text3 = activity.getBinding().ifscInput.getText();
                Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                // The two trailing empty strings leave the last two verification arguments blank
                // on this path.
                activity.verifyBeneficiary(selectedValue, text, text2, text3, "", "");
                return unit;
            case 1: {
                int requestCode = DMRCMNAddActivity.REQUEST_CODE;
                String bankId = activity.getBinding().bankSelector.getSelectedValue();
                String mobile = activity.getBinding().mobileInput.getText();
                Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                String name = activity.getBinding().nameInput.getText();
                Intrinsics.checkNotNullExpressionValue(name, "getText(...)");
                String accountNo = activity.getBinding().accountInput.getText();
                Intrinsics.checkNotNullExpressionValue(accountNo, "getText(...)");
                String ifsc = activity.getBinding().ifscInput.getText();
                Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
                // The selected bank value must be non-null; checkNotNullParameter throws before
                // any request is built.
                Intrinsics.checkNotNullParameter(bankId, "bankID");
                // actionType is set to SUBMIT before the request goes out, so the reply can be
                // matched to it.
                activity.actionType = MenuAction.SUBMIT;
                // This is the sender's number held by the activity and goes in CM, separate from
                // the mobile typed into the form, which goes in RMNO.
                String mobileNo = activity.mobileNo;
                String sptp = activity.sptp;
                String bankGateway = activity.bankGateway;
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                Intrinsics.checkNotNullParameter(sptp, "sptp");
                Intrinsics.checkNotNullParameter(bankGateway, "bankGateway");
                String latitude = AppConstants.latitude;
                String longitude = AppConstants.longitude;
                String gac = AppConstants.gac;
                // Entered values are escaped so characters such as & or < cannot split a tag; for
                // example the name "A&B" is sent as "A&amp;B". Latitude, longitude and gac go in
                // as they are, and BAV is always 0.
                String request = "<REQTYPE>DMRAB</REQTYPE><SPTP>" + xmlEscape(sptp) + "</SPTP><BNKPP>" + xmlEscape(bankGateway) + "</BNKPP><BKID>" + xmlEscape(bankId) + "</BKID><CM>" + xmlEscape(mobileNo) + "</CM><RMNO>" + xmlEscape(mobile) + "</RMNO><RNM>" + xmlEscape(name) + "</RNM><ACNO>" + xmlEscape(accountNo) + "</ACNO><IFSC>" + xmlEscape(ifsc) + "</IFSC><BAV>0</BAV><LT>" + latitude + "</LT><LG>" + longitude + "</LG><GAC>" + gac + "</GAC>";
                ApiRequester.callApi(activity.getViewModel(), activity, request, "DMRCMN_AddBeneficiary", ServiceType.APP, false, 48);
                return unit;
            }
            default: {
                int requestCode = DMRCMNAddActivity.REQUEST_CODE;
                // Only this default path closes the screen.
                activity.finishWithResult();
                return unit;
            }
        }
    }

    /**
     * Each of & < > " ' becomes its entity reference and other characters are copied as they are.
     * Null returns null, which concatenation writes as "null".
     */
    private static String xmlEscape(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
