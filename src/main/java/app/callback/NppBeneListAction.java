/*
 * Holds follow-up actions for the NPP beneficiary list, run later as a Function0 with the kind
 * fixed at construction. Kind 0 sends a verify request built from the selected beneficiary. Kinds
 * 1 to 3 clear the selection and fetch the customer again, and kind 2 also clears the transfer
 * fields and dismisses the dialog. Any other kind opens the OTP dialog. The list's response
 * handler creates these with kinds 1 to 4 as callbacks of its success and confirmation dialogs.
 */
package app.callback;

import viewmodel.ApiRequester;
import app.format.TextAssembler;
import app.model.AppConstants;
import app.model.MenuAction;
import app.npp.model.NppBeneficiary;
import app.response.ResponseHandler;
import app.service.ServiceType;
import app.strings.AppendUtils;
import app.text.StringUtils;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Follow-up actions of the NPP beneficiary list, selected by kind.
public final class NppBeneListAction implements Function0 {

    /**
     * 0 verifies, 1 and 3 refresh, 2 resets and refreshes, and any other value opens the OTP
     * dialog.
     */
    public final int kind;
    public final NPPBeneListActivity activity;

    public NppBeneListAction(NPPBeneListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NPPBeneListActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                int state = NPPBeneListActivity.STATE_DEFAULT;
                MenuAction menuAction = MenuAction.VERIFY;
                NPPBeneListActivity listActivity = this.activity;
                // Setting VERIFY first means the response handler reads the reply as a
                // verification.
                listActivity.requestType = menuAction;

                String mobileNo = listActivity.getBinding().etMobile.getText().toString();
                String bankGateway = listActivity.bankId;
                // selectedBeneficiary must be set before kind 0 runs; each read below is checked
                // and throws NullPointerException if it is null.
                NppBeneficiary beneficiary = listActivity.selectedBeneficiary;
                Intrinsics.checkNotNull(beneficiary);
                String beneBankId = beneficiary.bankId;
                NppBeneficiary beneficiaryForId = listActivity.selectedBeneficiary;
                Intrinsics.checkNotNull(beneficiaryForId);
                String beneId = beneficiaryForId.rId;
                NppBeneficiary beneficiaryForName = listActivity.selectedBeneficiary;
                Intrinsics.checkNotNull(beneficiaryForName);
                String name = beneficiaryForName.rName;
                NppBeneficiary beneficiaryForAccount = listActivity.selectedBeneficiary;
                Intrinsics.checkNotNull(beneficiaryForAccount);
                String accountNo = beneficiaryForAccount.rAcNo;
                NppBeneficiary beneficiaryForIfsc = listActivity.selectedBeneficiary;
                Intrinsics.checkNotNull(beneficiaryForIfsc);
                String ifsc = beneficiaryForIfsc.rIfsc;
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                Intrinsics.checkNotNullParameter(bankGateway, "bankGateway");
                // This request reads lt, lg and gac from AppConstants, not the selectedDevice
                // values the delete requests use.
                String lt = AppConstants.lt;
                String lg = AppConstants.lg;
                String gac = AppConstants.gac;

                // Field order: NVB type, gateway, beneficiary bank, mobile, name, account, IFSC,
                // fixed TMOD APP, empty PID, OTPREF and OTP, KYCTYPE 2, beneficiary id, then LT,
                // LG and GAC.
                StringBuilder builder = StringUtils.buildString("<REQTYPE>NVB</REQTYPE><BNKPP>", bankGateway, "</BNKPP><BKID>", beneBankId,
                        "</BKID><CM>");
                // Only the mobile and the name go through escapeXml; for example, a name A&B is
                // sent as A&amp;B.
                AppendUtils.appendAll(builder, escapeXml(mobileNo), "</CM><BN>", escapeXml(name), "</BN><ACNO>");
                AppendUtils.appendAll(builder, accountNo, "</ACNO><IFSC>", ifsc,
                        "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF></OTPREF><OTP></OTP><KYCTYPE>2</KYCTYPE><BENEID>");
                AppendUtils.appendAll(builder, beneId, "</BENEID><LT>", lt, "</LT><LG>");
                String requestXml = TextAssembler.appendAllToString(builder, lg, "</LG><GAC>", gac, "</GAC>");
                ApiRequester.execute(
                        listActivity.getViewModel(),
                        listActivity,
                        requestXml,
                        "NPP_VerifyBeneficiary",
                        ServiceType.DMR,
                        false,
                        48
                );
                break;
            }
            // Kinds 1 and 3 have the same body: drop the selection and reload the customer.
            case 1:
                activity.selectedBeneficiary = null;
                activity.fetchCustomer();
                break;
            case 2: {
                // Clears chargeText, which holds the OTP reference the handler stored, along with
                // mode and amount, then closes the dialog if there is one before reloading.
                activity.chargeText = "";
                activity.modeText = "";
                activity.amountText = "";
                androidx.appcompat.app.AppCompatDialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.selectedBeneficiary = null;
                activity.fetchCustomer();
                break;
            }
            case 3:
                activity.selectedBeneficiary = null;
                activity.fetchCustomer();
                break;
            // Kind 4, which the handler's confirmation dialog creates, and any other kind outside
            // 0 to 3 open the OTP dialog with a ResponseHandler.
            default: {
                int state = NPPBeneListActivity.STATE_DEFAULT;
                activity.showOtpDialog(new ResponseHandler(2, activity));
                break;
            }
        }
        return unit;
    }

    /**
     * Escapes the five XML special characters and returns null for null. The ampersand is replaced
     * first, so the ampersands in the entities added afterwards are not escaped again.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

}
