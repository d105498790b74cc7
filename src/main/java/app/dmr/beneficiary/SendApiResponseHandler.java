/*
 * Handles the send screen's callbacks in one Function1, the branch chosen by the mode passed at
 * construction. Modes 0 and 1 ask the user to confirm cancelling, and modes 3 and 4 open the
 * report and refund services under the current navigation title. Any other mode validates the
 * customer input and fetches the customer. Mode 2 processes every API response. It reads
 * MRRESP.STCODE and branches on the activity's sendStep, then shows a dialog whose
 * SendActionRunner chooses the next step. That makes sendStep, set before each request, the state
 * that ties a request to how its reply is read.
 */
package app.dmr.beneficiary;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.activity.ParentActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;

import app.math.ProgressDialogs;

import app.core.TaggedHolder;

import app.dispatch4.ResetFlowAction;

import app.model.MenuAction;

import app.model.ServiceType;

import app.ui2.StatusDialogs;

import app.data.ApiResponse;

import model.NavData;

import app.data.Gateway;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SendApiResponseHandler implements Function1 {
    /**
     * Modes 0, 1, 3, 4 and the default expect a View, while mode 2 expects an ApiResponse.
     */
    public final int mode;
    public final DMRCMNSendActivity activity;

    /**
     * Case numbers of this handler's MenuAction switches, indexed by ordinal: the same table as
     * app.callback.ApiCallTypeSwitchMap (3 is OTP, 5 is CHECK, 7 is FETCH).
     */
    static final class WhenMappings {
        /**
         * Only the checks on sendStep against 7, 5 and 3 read this table. The per-step switch
         * further down compares raw ordinals instead.
         */
        static final int[] $SwitchMap$app$model$MenuAction = app.callback.ApiCallTypeSwitchMap.menuActionOrdinals;
    }

    public SendApiResponseHandler(DMRCMNSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Confirming runs SendActionRunner mode 6, which only closes the OTP dialog.
                    StatusDialogs.showConfirmDialog(this.activity, "Are you sure, you want to cancel and discard registration process?", true, new SendActionRunner(this.activity, 6));
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Confirming runs SendActionRunner mode 5, which only closes the customer
                    // dialog.
                    StatusDialogs.showConfirmDialog(this.activity, "Are you sure, you want to cancel KYC process?", true, new SendActionRunner(this.activity, 5));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // Progress, error and body are handled independently, so one response may both
                    // show an error dialog and go on to parse a body.
                    if (apiResponse.loading) {
                        ProgressDialogs.showProgress(this.activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog progressDialog = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(progressDialog);
                            progressDialog.dismiss();
                        }
                    }
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        StatusDialogs.showStatusDialog(2, this.activity, "Error!", str);
                    }
                    JSONObject body = apiResponse.json;
                    if (body != null) {
                        JSONObject mrResp = body.getJSONObject("MRRESP");
                        String string = mrResp.getString("STCODE");
                        MenuAction callType = this.activity.sendStep;
                        // sendStep must be set before any response with a body arrives. A null
                        // value throws the lateinit-style uninitialized-property exception named
                        // "apiCallType".
                        if (callType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                            throw null;
                        } else if (WhenMappings.$SwitchMap$app$model$MenuAction[callType.ordinal()] != 7) {
                            if (string.equals("0")) {
                                MenuAction currentType = this.activity.sendStep;
                                if (currentType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                    throw null;
                                }
                                // These cases match MenuAction ordinals directly. Any step whose
                                // ordinal is not listed reports "Unknow Call Type" even though
                                // STCODE was "0".
                                switch (currentType.ordinal()) {
                                    case 6: {
                                        JSONArray array = (JSONArray) mrResp.get("STMSG");
                                        ArrayList names = new ArrayList();
                                        ArrayList apiGroups = new ArrayList();
                                        int length = array.length();
                                        for (int index = 0; index < length; index++) {
                                            JSONObject item = array.getJSONObject(index);
                                            Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                            // An empty object stops the loop with a dialog.
                                            // Gateways read before it are still put in the spinner
                                            // below, while later items are skipped.
                                            if (item.length() == 0) {
                                                StatusDialogs.showStatusDialog(2, this.activity, "Success!", "App : Unknown Response");
                                                break;
                                            }
                                            // Absent keys become "", so an item without GTNAME
                                            // still adds a gateway with an empty name.
                                            String gtId = item.optString("GTID", "");
                                            String gtName = item.optString("GTNAME", "");
                                            String apiGroup = item.optString("APIGN", "");
                                            Intrinsics.checkNotNull(gtId);
                                            Intrinsics.checkNotNull(gtName);
                                            Intrinsics.checkNotNull(apiGroup);
                                            Gateway serviceItem = new Gateway(gtId, gtName, apiGroup);
                                            names.add(gtName);
                                            apiGroups.add(apiGroup);
                                            // Gateways are appended to dataList, but names and
                                            // apiGroups start empty on each call. Spinner
                                            // positions match dataList indexes only when dataList
                                            // was empty before this response.
                                            this.activity.dataList.add(serviceItem);
                                        }
                                        // For example, two items of ("1","A","g1") and
                                        // ("3","B","g2") give spinner names [A, B] with values
                                        // [g1, g2], with the first preselected.
                                        CommonSpinnerView.setItemsDefault(this.activity.getBinding().bankSpinner, names, apiGroups, 4);
                                        this.activity.getBinding().bankSpinner.setDefaultSelection(0);
                                        break;
                                    }
                                    case 8: {
                                        Dialog dialog = this.activity.otpDialog;
                                        if (dialog != null && dialog.isShowing()) {
                                            androidx.appcompat.app.AppCompatDialog otpDialog = this.activity.otpDialog;
                                            if (otpDialog != null) {
                                                otpDialog.dismiss();
                                            }
                                        }
                                        // A missing OTPREQ counts as 0. Only an explicit 1 skips
                                        // the success message and goes on through requestLocation
                                        // with TaggedHolder(8).
                                        if (mrResp.optInt("OTPREQ", 0) != 1) {
                                            String msg = mrResp.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                            StatusDialogs.showTypedDialog(this.activity, 1, "Success Registration!", msg, false, new SendActionRunner(this.activity, 7));
                                            break;
                                        } else {
                                            this.activity.requestLocation(new TaggedHolder(8, this.activity));
                                            break;
                                        }
                                    }
                                    case 11: {
                                        String msg = mrResp.optString("STMSG", "N/A");
                                        Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                        StatusDialogs.showTypedDialog(this.activity, 1, "OTP!", msg, false, new SendActionRunner(this.activity, 8));
                                        break;
                                    }
                                    case 12: {
                                        // The location request and the success dialog are started
                                        // together. The dialog's runner, mode 9, falls to
                                        // SendActionRunner's default and fetches the customer
                                        // again.
                                        this.activity.requestLocation(new ResetFlowAction(this.activity));
                                        String msg = mrResp.optString("STMSG", "N/A");
                                        Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                        StatusDialogs.showTypedDialog(this.activity, 1, "Success!", msg, false, new SendActionRunner(this.activity, 9));
                                        break;
                                    }
                                    case 30: {
                                        String msg = mrResp.optString("STMSG", "N/A");
                                        Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                        // After this message, SendActionRunner mode 0 sends
                                        // gateways "1" and "3" to the OTP dialog and the rest to a
                                        // fresh customer fetch.
                                        StatusDialogs.showTypedDialog(this.activity, 1, "KYC!", msg, false, new SendActionRunner(this.activity, 0));
                                        break;
                                    }
                                    case 34: {
                                        String msg = mrResp.optString("STMSG", "N/A");
                                        Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                        StatusDialogs.showTypedDialog(this.activity, 1, "Success!", msg, false, new SendActionRunner(this.activity, 1));
                                        break;
                                    }
                                    default:
                                        StatusDialogs.showStatusDialog(2, this.activity, "Error!", "Unknow Call Type");
                                        break;
                                }
                            } else if (string.equals("2")) {
                                MenuAction currentType = this.activity.sendStep;
                                if (currentType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                    throw null;
                                } else if (WhenMappings.$SwitchMap$app$model$MenuAction[currentType.ordinal()] != 5) {
                                    // getString here throws if STMSG is absent, unlike the
                                    // optString reads with an "N/A" default above.
                                    String msg = mrResp.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                    StatusDialogs.showStatusDialog(2, this.activity, "Error!", msg);
                                } else {
                                    String msg = mrResp.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                    StatusDialogs.showTypedDialog(this.activity, 1, "Success!", msg, false, new SendActionRunner(this.activity, 2));
                                }
                            } else if (string.equals("4")) {
                                MenuAction currentType = this.activity.sendStep;
                                if (currentType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                    throw null;
                                } else if (WhenMappings.$SwitchMap$app$model$MenuAction[currentType.ordinal()] != 3) {
                                    String msg = mrResp.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                    StatusDialogs.showStatusDialog(2, this.activity, "Error!", msg);
                                } else {
                                    String msg = mrResp.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                    StatusDialogs.showTypedDialog(this.activity, 1, "Success!", msg, false, new SendActionRunner(this.activity, 3));
                                }
                            } else {
                                String msg = mrResp.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                StatusDialogs.showStatusDialog(2, this.activity, "Error!", msg);
                            }
                        } else {
                            Intrinsics.checkNotNull(string);
                            if (string.equals("0")) {
                                // On success the lookup's STMSG must be a JSON object, not a
                                // string or array, or getJSONObject throws.
                                JSONObject message = mrResp.getJSONObject("STMSG");
                                NavData navData = this.activity.navData;
                                String title = null;
                                // navData or its title being null makes checkNotNull throw, so
                                // this path requires the screen to have been opened with a title.
                                if (navData != null) {
                                    title = navData.title;
                                }
                                Intrinsics.checkNotNull(title);
                                // The list service receives the customer JSON as text, plus the
                                // sptp value and the selected gateway's spinner value under
                                // "bankID".
                                Pair[] pairs = {new Pair("data", message.toString()), new Pair("SPTP", this.activity.sptp), new Pair("bankID", this.activity.getBinding().bankSpinner.getSelectedValue())};
                                ParentActivity.openService(this.activity, this.activity, title, ServiceType.MTRANS_LIST, MapsKt.hashMapOf(pairs), null, 16);
                            } else if (string.equals("2")) {
                                // Confirming leads to SendActionRunner mode 4, which opens the OTP
                                // dialog.
                                StatusDialogs.showConfirmDialog(this.activity, mrResp.optString("STMSG") + "\n\nConfirm to register sender.", true, new SendActionRunner(this.activity, 4));
                            } else if (string.equals("3")) {
                                this.activity.resendOtp();
                            } else if (string.equals("4")) {
                                this.activity.showCustomerDialog();
                            } else {
                                String msg = mrResp.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(msg, "optString(...)");
                                StatusDialogs.showStatusDialog(2, this.activity, "Error!", msg);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DMRCMNSendActivity sendActivity = this.activity;
                    NavData navData = sendActivity.navData;
                    Intrinsics.checkNotNull(navData);
                    String title = navData.title;
                    Intrinsics.checkNotNull(title);
                    // For example, a title of "DMR" opens the report service titled "DMR Report".
                    ParentActivity.openService(sendActivity, sendActivity, title.concat(" Report"), ServiceType.MTRANS_REP, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 4: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DMRCMNSendActivity sendActivity = this.activity;
                    NavData navData = sendActivity.navData;
                    Intrinsics.checkNotNull(navData);
                    String title = navData.title;
                    Intrinsics.checkNotNull(title);
                    // Same as mode 3, but opens the refund service, for example titled "DMR
                    // Refund".
                    ParentActivity.openService(sendActivity, sendActivity, title.concat(" Refund"), ServiceType.MTRANS_REFUND, null, null, 24);
                    return Unit.INSTANCE;
                }
                default: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The customer is fetched only when validate(true) returns true; otherwise
                    // nothing else happens here.
                    if (this.activity.getBinding().customerInput.validate(true)) {
                        this.activity.fetchCustomer();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
