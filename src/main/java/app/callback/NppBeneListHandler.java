/*
 * Handles what the NPP beneficiary list receives: kind 0 takes an ApiResponse, and every other
 * kind takes a clicked View. For a response, it shows or hides the shared progress dialog, shows
 * any error message, then reads MRRESP. When STCODE is 0, it branches on the ordinal of the
 * activity's requestType, which the sending code set beforehand. Success branches either show a
 * dialog whose callback is an NppBeneListAction, or update activity state such as the OTP
 * reference or the beneficiary data. Kind 1 closes the activity's dialog, any other kind opens
 * NPPAddActivity through the result launcher, and any throwable, including checked JSON errors, is
 * rethrown unchanged.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.data.ApiResponse;
import model.NavData;
import app.handler.CallbackHandler;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.npp.model.NppBeneficiary;
import app.strings.AppendUtils;
import app.text.StringUtils;
import app.ui2.StatusDialogs;
import com.vallatec.nppDMR.activities.NPPAddActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

// Handles API responses (kind 0) and click events (other kinds) of the NPP beneficiary list.
public final class NppBeneListHandler implements Function1 {

    /**
     * 0 handles responses, 1 closes the dialog, and 2, 3 or any other value launch the add screen.
     */
    public final int kind;
    public final NPPBeneListActivity activity;

    public NppBeneListHandler(NPPBeneListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            int kind = this.kind;
            NPPBeneListActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    ApiResponse apiResponse = (ApiResponse) p0;
                    int state = NPPBeneListActivity.STATE_DEFAULT;
                    boolean isLoading = apiResponse.isLoading;
                    NPPBeneListActivity listActivity = this.activity;
                    // While loading, the progress dialog is shown; otherwise the shared
                    // ProgressDialogs.progressDialog is dismissed only if it exists and is
                    // showing.
                    if (isLoading) {
                        ProgressDialogs.showProgress(listActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog progressDialog = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(progressDialog);
                            progressDialog.dismiss();
                        }
                    }
                    String errorMessage = apiResponse.errorMessage;
                    // An error message is shown but processing goes on, so a response that carries
                    // both an error and data also runs the data branch.
                    if (errorMessage != null) {
                        Log.e("TAG", "Error: ".concat(errorMessage));
                        StatusDialogs.showStatusDialog(2, listActivity, "Error!", errorMessage);
                    }
                    JSONObject data = apiResponse.data;
                    if (data != null) {
                        // getJSONObject throws JSONException if MRRESP is missing, and getString
                        // throws if STCODE is missing; both leave through the catch at the end.
                        JSONObject response = data.getJSONObject("MRRESP");
                        // Only the string 0 counts as success; any other STCODE shows STMSG in an
                        // error dialog.
                        if (response.getString("STCODE").equals("0")) {
                            MenuAction menuAction = listActivity.requestType;
                            // requestType must have been set by the code that sent the request; if
                            // it is null, UninitializedPropertyAccessException is thrown naming
                            // apiCallType.
                            if (menuAction == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            } else {
                                // Branches on the enum ordinal, so reordering the MenuAction
                                // constants changes which branch a reply takes; ordinals not
                                // listed show an error dialog.
                                switch (menuAction.ordinal()) {
                                    case 8: {
                                        String message = response.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        // Success dialog whose callback is NppBeneListAction kind
                                        // 2, which clears amount, mode and charge, closes the
                                        // dialog and reloads the customer.
                                        StatusDialogs.showTypedDialog(listActivity, 1, "Success!", message, false, new NppBeneListAction(listActivity, 2));
                                        break;
                                    }
                                    case 12: {
                                        String otpRef = response.optString("OTPREF");
                                        Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                        // Stores the OTP reference in chargeText, where later
                                        // steps read it; NppBeneListAction kind 2 clears it again.
                                        listActivity.chargeText = otpRef;
                                        String message = response.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        StatusDialogs.showStatusDialog(1, listActivity, "Success!", message);
                                        break;
                                    }
                                    case 30: {
                                        response.optString("STMSG");
                                        String otpRef = response.optString("OTPREF");
                                        Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                        listActivity.chargeText = otpRef;
                                        // Builds the transfer confirmation from the selected
                                        // beneficiary, which must still be set; each null check
                                        // throws NullPointerException if it is not.
                                        NppBeneficiary beneficiary = listActivity.selectedBeneficiary;
                                        Intrinsics.checkNotNull(beneficiary);
                                        String name = beneficiary.rName;
                                        NppBeneficiary beneficiaryForMobile = listActivity.selectedBeneficiary;
                                        Intrinsics.checkNotNull(beneficiaryForMobile);
                                        String mobileNo = beneficiaryForMobile.rMobileNo;
                                        NppBeneficiary beneficiaryForBank = listActivity.selectedBeneficiary;
                                        Intrinsics.checkNotNull(beneficiaryForBank);
                                        String bankName = beneficiaryForBank.rBankName;
                                        NppBeneficiary beneficiaryForIfsc = listActivity.selectedBeneficiary;
                                        Intrinsics.checkNotNull(beneficiaryForIfsc);
                                        String ifsc = beneficiaryForIfsc.rIfsc;
                                        // A modeText of 1 reads as IMPS and any other value,
                                        // including empty, reads as NEFT.
                                        String mode = Intrinsics.areEqual(listActivity.modeText, "1") ? "IMPS" : "NEFT";
                                        NppBeneficiary beneficiaryForAccount = listActivity.selectedBeneficiary;
                                        Intrinsics.checkNotNull(beneficiaryForAccount);
                                        String accountNo = beneficiaryForAccount.rAcNo;
                                        String amount = listActivity.amountText;
                                        // For example, mode 1 and amount 500 make the text end
                                        // with Mode : IMPS, then the account line, then Amount :
                                        // 500, after the name, mobile, bank and IFSC lines.
                                        StringBuilder builder = StringUtils.buildString("Are you sure want to do money transfer and the details of transaction is as below?\n\nRecipient Name : ", name, "\nMobile No : ", mobileNo, "\nBank : ");
                                        AppendUtils.appendAll(builder, bankName, "\nIFSC : ", ifsc, "\nMode : ");
                                        AppendUtils.appendAll(builder, mode, "\nA/C No. : ", accountNo, "\nAmount : ");
                                        builder.append(amount);
                                        // Confirming runs NppBeneListAction kind 4, which opens
                                        // the OTP dialog.
                                        StatusDialogs.showConfirmDialog(listActivity, builder.toString(), true, new NppBeneListAction(listActivity, 4));
                                        break;
                                    }
                                    case 31:
                                        // OTPREQ 1 means the delete needs an OTP; a missing key
                                        // counts as 0, so the deletion is reported done and kind 1
                                        // reloads the customer.
                                        if (response.optInt("OTPREQ", 0) == 1) {
                                            listActivity.showOtpDialog(new CallbackHandler(1, listActivity));
                                        } else {
                                            StatusDialogs.showTypedDialog(listActivity, 1, "Delete Beneficiary!", "Beneficiary Deleted Successfully", false, new NppBeneListAction(listActivity, 1));
                                        }
                                        break;
                                    case 32: {
                                        String message = response.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        // After the dialog, kind 3 clears the selection and
                                        // fetches the customer.
                                        StatusDialogs.showTypedDialog(listActivity, 1, "Success!", message, false, new NppBeneListAction(listActivity, 3));
                                        break;
                                    }
                                    case 33: {
                                        // Here STMSG is an object, not text; it is stored in
                                        // dataJson first and then rendered into the list.
                                        JSONObject beneficiaries = response.getJSONObject("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(beneficiaries, "getJSONObject(...)");
                                        listActivity.dataJson = beneficiaries;
                                        listActivity.populateBeneficiaries(beneficiaries);
                                        break;
                                    }
                                    case 34: {
                                        String message = response.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        StatusDialogs.showStatusDialog(1, listActivity, "Success!", message);
                                        break;
                                    }
                                    default:
                                        StatusDialogs.showStatusDialog(2, listActivity, "Error!", "Unknow Call Type");
                                        break;
                                }
                            }
                        } else {
                            // getString throws JSONException when STMSG is absent from a failed
                            // response.
                            String message = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            StatusDialogs.showStatusDialog(2, listActivity, "Error!", message);
                        }
                    }
                    return unit;
                }
                case 1: {
                    View view = (View) p0;
                    int state = NPPBeneListActivity.STATE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Closes the dialog only if one exists; nothing else changes.
                    androidx.appcompat.app.AppCompatDialog dialog = activity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return unit;
                }
                case 2: {
                    View view = (View) p0;
                    int state = NPPBeneListActivity.STATE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Kinds 2, 3 and the default share this body: open NPPAddActivity with
                    // NAV_DATA through the activity's result launcher.
                    Intent intent = new Intent(activity, NPPAddActivity.class);
                    NavData navData = activity.navData;
                    // navData must be set; if it is null, NullPointerException is thrown before
                    // the intent is launched.
                    Intrinsics.checkNotNull(navData);
                    intent.putExtra("NAV_DATA", navData);
                    androidx.activity.result.ActivityResultLauncher activityLauncher = activity.activityLauncher;
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent);
                        return unit;
                    } else {
                        // Reached only if the launcher was never assigned; throws
                        // UninitializedPropertyAccessException naming activityLauncher.
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                }
                case 3: {
                    View view = (View) p0;
                    int state = NPPBeneListActivity.STATE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(activity, NPPAddActivity.class);
                    NavData navData = activity.navData;
                    Intrinsics.checkNotNull(navData);
                    intent.putExtra("NAV_DATA", navData);
                    androidx.activity.result.ActivityResultLauncher activityLauncher = activity.activityLauncher;
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent);
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                }
                default: {
                    View view = (View) p0;
                    int state = NPPBeneListActivity.STATE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(activity, NPPAddActivity.class);
                    NavData navData = activity.navData;
                    Intrinsics.checkNotNull(navData);
                    intent.putExtra("NAV_DATA", navData);
                    androidx.activity.result.ActivityResultLauncher activityLauncher = activity.activityLauncher;
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent);
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws the original throwable itself; the throw keyword here
            // lets the method end without a return value.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged even though invoke declares no checked exceptions.
        throw (T) thrown;
    }
}
