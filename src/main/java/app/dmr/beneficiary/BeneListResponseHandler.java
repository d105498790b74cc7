/*
 * Handles callbacks for the beneficiary list screen, with the kind fixed at construction choosing
 * what invoke does. Kind 0 closes the loading dialog on a view click. Kind 1 consumes an
 * ApiResponse: it toggles the shared progress dialog, shows any error, then routes a successful
 * MRRESP reply by the ordinal of the activity's requestType. Kinds 2 and above open
 * DMRCMNAddActivity with the screen's NAV_DATA through the activity's result launcher. The
 * activity must set requestType before each API call so the reply reaches the right branch.
 */
package app.dmr.beneficiary;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.ui2.StatusDialogs;

import app.dmr.model.BeneItem;

import app.dispatch4.ActionDispatcher;

import app.data.ApiResponse;
import model.NavData;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BeneListResponseHandler implements Function1 {
    public final int kind;
    public final DMRCMNBeneListActivity activity;

    public BeneListResponseHandler(DMRCMNBeneListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            DMRCMNBeneListActivity activity = this.activity;
            switch (kind) {
                case 0: {
                    // The view is only null-checked; the click carries no data that is used.
                    View view = (View) obj;
                    int checkMode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Closes only the loading dialog, leaving the pending transfer fields
                    // untouched, unlike BeneListAction kind 1.
                    AppCompatDialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    return unit;
                }
                case 1: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int checkMode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                    // While loading, the shared ProgressDialogs dialog is shown. Once loading
                    // ends, it is dismissed only if it exists and is showing.
                    boolean loading = apiResponse.loading;
                    if (loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    // Error and response are checked separately, so a response carrying both shows
                    // the error dialog and is then processed as well.
                    String error = apiResponse.error;
                    if (error != null) {
                        if (Intrinsics.areEqual(activity.senderType, "2")) {
                        }
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.showMessage(2, activity, "Error!", error);
                    }
                    JSONObject response = apiResponse.response;
                    if (response != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing; the catch at the end rethrows it unchanged.
                        JSONObject jsonObject = response.getJSONObject("MRRESP");
                        // Only STCODE "0" counts as success; any other code shows STMSG in an
                        // error dialog.
                        if (jsonObject.getString("STCODE").equals("0")) {
                            MenuAction menuAction = activity.requestType;
                            // A null requestType is raised as an uninitialized-property error
                            // under the name apiCallType, so the reply is never routed.
                            if (menuAction == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Routing depends on MenuAction declaration order. Ordinals 8, 12 and
                            // 30 to 34 each get a branch, so adding or reordering enum constants
                            // changes which reply goes where.
                            int ordinal = menuAction.ordinal();
                            if (ordinal != 8) {
                                if (ordinal != 12) {
                                    switch (ordinal) {
                                        case 30: {
                                            jsonObject.optString("STMSG");
                                            // The OTP reference from this reply is stored on the
                                            // activity for the submitTransaction call made after
                                            // confirmation.
                                            String otpRef = jsonObject.optString("OTPREF");
                                            Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                            activity.pendingOtpRef = otpRef;
                                            Intrinsics.areEqual(activity.senderType, "2");
                                            BeneItem beneItem = activity.selectedBene;
                                            Intrinsics.checkNotNull(beneItem);
                                            String recipientName = beneItem.name;
                                            BeneItem beneItem2 = activity.selectedBene;
                                            Intrinsics.checkNotNull(beneItem2);
                                            String mobile = beneItem2.mobile;
                                            BeneItem beneItem3 = activity.selectedBene;
                                            Intrinsics.checkNotNull(beneItem3);
                                            String bank = beneItem3.bankName;
                                            BeneItem beneItem4 = activity.selectedBene;
                                            Intrinsics.checkNotNull(beneItem4);
                                            String ifsc = beneItem4.ifsc;
                                            // Pending mode "1" is displayed as IMPS; anything
                                            // else, including an empty string, is displayed as
                                            // NEFT.
                                            String mode = Intrinsics.areEqual(activity.pendingMode, "1") ? "IMPS" : "NEFT";
                                            BeneItem beneItem5 = activity.selectedBene;
                                            Intrinsics.checkNotNull(beneItem5);
                                            String accountNo = beneItem5.accountNo;
                                            String amount = activity.pendingAmount;
                                            // Confirming runs BeneListAction kind 3, which either
                                            // opens the OTP dialog or submits directly, depending
                                            // on sender type.
                                            StatusDialogs.showConfirmation(activity, "Are you sure want to do money transfer and the details of transaction is as below?\n\nRecipient Name : " + recipientName + "\nMobile No : " + mobile + "\nBank : " + bank + "\nIFSC : " + ifsc + "\nMode : " + mode + "\nA/C No. : " + accountNo + "\nAmount : " + amount, true, new BeneListAction(activity, 3));
                                            break;
                                        }
                                        case 31:
                                            // A missing OTPREQ counts as 0, so the delete is
                                            // reported as done unless the reply asks for an OTP.
                                            if (jsonObject.optInt("OTPREQ", 0) == 1) {
                                                activity.showOtpDialog(new ActionDispatcher(7, activity));
                                                break;
                                            }
                                            // After the message is acknowledged, BeneListAction
                                            // kind 0 clears the selection and requests customer
                                            // login again.
                                            StatusDialogs.showMessageWithAction(activity, 1, "Delete Beneficiary!", "Beneficiary Deleted Successfully", false, new BeneListAction(activity, 0));
                                            break;
                                        case 32: {
                                            String message = jsonObject.optString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            StatusDialogs.showMessageWithAction(activity, 1, "Success!", message, false, new BeneListAction(activity, 2));
                                            break;
                                        }
                                        case 33: {
                                            // Here STMSG holds an object rather than text. It is
                                            // stored on the activity before bindBeneficiaries is
                                            // called with it.
                                            JSONObject beneficiaries = jsonObject.getJSONObject("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(beneficiaries, "getJSONObject(...)");
                                            activity.responseJson = beneficiaries;
                                            activity.bindBeneficiaries(beneficiaries);
                                            break;
                                        }
                                        case 34: {
                                            String message = jsonObject.optString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            // A plain success message with no follow-up action.
                                            StatusDialogs.showMessage(1, activity, "Success!", message);
                                            break;
                                        }
                                        default:
                                            // A successful reply whose ordinal has no branch shows
                                            // a generic error dialog.
                                            StatusDialogs.showMessage(2, activity, "Error!", "Unknow Call Type");
                                            break;
                                    }
                                } else {
                                    // Stores OTPREF as ordinal 30 does, but only reports STMSG,
                                    // with no confirmation step.
                                    String otpRef = jsonObject.optString("OTPREF");
                                    Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                    activity.pendingOtpRef = otpRef;
                                    String message = jsonObject.optString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    StatusDialogs.showMessage(1, activity, "Success!", message);
                                }
                            } else {
                                Intrinsics.areEqual(activity.senderType, "2");
                                String message = jsonObject.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                // Kind 1 also clears the pending transfer fields and the loading
                                // dialog, whereas ordinal 32 uses kind 2, which only clears the
                                // selection.
                                StatusDialogs.showMessageWithAction(activity, 1, "Success!", message, false, new BeneListAction(activity, 1));
                            }
                        } else {
                            if (Intrinsics.areEqual(activity.senderType, "2")) {
                            }
                            // Unlike the optString reads on success, getString throws if STMSG is
                            // missing from a failure reply.
                            String string2 = jsonObject.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            StatusDialogs.showMessage(2, activity, "Error!", string2);
                        }
                    }
                    return unit;
                }
                case 2: {
                    View view = (View) obj;
                    int checkMode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // This kind and the default build the same Intent. NAV_DATA must already be
                    // set, or checkNotNull throws.
                    Intent intent = new Intent(activity, (Class<?>) DMRCMNAddActivity.class);
                    NavData navData = activity.navData;
                    Intrinsics.checkNotNull(navData);
                    intent.putExtra("NAV_DATA", navData);
                    ActivityResultLauncher activityLauncher = activity.activityLauncher;
                    // A null launcher raises an uninitialized-property error. The throw null after
                    // it is never reached, because that Intrinsics call always throws.
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    throw null;
                }
                default: {
                    View view = (View) obj;
                    int checkMode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent2 = new Intent(activity, (Class<?>) DMRCMNAddActivity.class);
                    NavData navData2 = activity.navData;
                    Intrinsics.checkNotNull(navData2);
                    intent2.putExtra("NAV_DATA", navData2);
                    ActivityResultLauncher activityLauncher2 = activity.activityLauncher;
                    if (activityLauncher2 != null) {
                        activityLauncher2.launch(intent2);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    throw null;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown as it is. The returned RuntimeException
            // never exists, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
