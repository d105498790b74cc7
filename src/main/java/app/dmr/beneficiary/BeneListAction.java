/*
 * Runs one of five follow-up steps for the beneficiary list screen when invoked, chosen by the
 * kind fixed at construction. Kinds 0 and 2 clear the selected beneficiary and request customer
 * login again. Kind 1 does the same after also resetting the pending transfer fields and closing
 * the loading dialog. Kind 3 continues a confirmed transfer. Any other kind sends a verification
 * request built from the selected beneficiary. BeneListResponseHandler passes instances of kinds 0
 * to 3 as callbacks to the dialogs it opens.
 */
package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

import app.model.AppConstants;
import app.model.MenuAction;

import app.service.ServiceType;

import app.dmr.model.BeneItem;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.ApiRequester;

public final class BeneListAction implements Function0 {
    public final int kind;
    public final DMRCMNBeneListActivity activity;

    public BeneListAction(DMRCMNBeneListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DMRCMNBeneListActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.selectedBene = null;
                activity.requestCustomerLogin();
                return unit;
            case 1:
                // These are reset to empty strings, not null, so the next transfer starts with no
                // leftover OTP reference, mode or amount.
                activity.pendingOtpRef = "";
                activity.pendingMode = "";
                activity.pendingAmount = "";
                AppCompatDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                activity.selectedBene = null;
                activity.requestCustomerLogin();
                return unit;
            case 2:
                activity.selectedBene = null;
                activity.requestCustomerLogin();
                return unit;
            case 3:
                // Sender type "2" goes through an OTP dialog, whose CallbackBridge submits with
                // the typed OTP and flag "2". Other sender types submit at once with an empty OTP
                // and flag "0".
                if (Intrinsics.areEqual(activity.senderType, "2")) {
                    activity.showOtpDialog(new CallbackBridge(activity));
                    return unit;
                }
                activity.submitTransaction(activity.pendingAmount, activity.pendingMode, "", activity.pendingOtpRef, "0");
                return unit;
            default:
                int checkMode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                MenuAction menuAction = MenuAction.VERIFY;
                // requestType is set before the call because the response handler routes the reply
                // by this value's ordinal.
                activity.requestType = menuAction;
                String mobNo = activity.getBinding().mobileInput.getText().toString();
                String sptp = activity.senderType;
                String bankGateway = activity.bankId;
                BeneItem beneItem = activity.selectedBene;
                // Each read of selectedBene is checked on its own, so a null selection throws here
                // before any request is built.
                Intrinsics.checkNotNull(beneItem);
                String bankId = beneItem.bankId;
                BeneItem beneItem2 = activity.selectedBene;
                Intrinsics.checkNotNull(beneItem2);
                String beneId = beneItem2.beneId;
                BeneItem beneItem3 = activity.selectedBene;
                Intrinsics.checkNotNull(beneItem3);
                String name = beneItem3.name;
                BeneItem beneItem4 = activity.selectedBene;
                Intrinsics.checkNotNull(beneItem4);
                String accountNo = beneItem4.accountNo;
                BeneItem beneItem5 = activity.selectedBene;
                Intrinsics.checkNotNull(beneItem5);
                String ifsc = beneItem5.ifsc;
                Intrinsics.checkNotNullParameter(mobNo, "mobNo");
                Intrinsics.checkNotNullParameter(sptp, "sptp");
                Intrinsics.checkNotNullParameter(bankGateway, "bankGateway");
                String latitude = AppConstants.latitude;
                String longitude = AppConstants.longitude;
                String gac = AppConstants.gac;
                // Beneficiary and sender values are escaped, while latitude, longitude and gac
                // from AppConstants go in as they are. PID, OTPREF and OTP are sent empty, with
                // KYCTYPE 0.
                String request = "<REQTYPE>DMRVB</REQTYPE><SPTP>" + xmlEscape(sptp) + "</SPTP><BNKPP>" + xmlEscape(bankGateway) + "</BNKPP><BKID>" + xmlEscape(bankId) + "</BKID><CM>" + xmlEscape(mobNo) + "</CM><BN>" + xmlEscape(name) + "</BN><ACNO>" + xmlEscape(accountNo) + "</ACNO><IFSC>" + xmlEscape(ifsc) + "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF></OTPREF><OTP></OTP><KYCTYPE>0</KYCTYPE><BENEID>" + xmlEscape(beneId) + "</BENEID><LT>" + latitude + "</LT><LG>" + longitude + "</LG><GAC>" + gac + "</GAC>";
                ApiRequester.callApi(activity.getViewModel(), activity, request, "DMRCMN_VerifyBeneficiary", ServiceType.APP, false, 48);
                return unit;
        }
    }

    /**
     * Replaces the five XML special characters with entity references; for example O'Neil & Co
     * becomes O&apos;Neil &amp; Co. A null input returns null, which string concatenation then
     * writes as the text "null".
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
