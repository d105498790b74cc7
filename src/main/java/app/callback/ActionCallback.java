/*
 * Reacts to events on an NPPSendActivity through one Function1, with the behavior fixed by the
 * mode given at construction. Modes 0 and 1 ask the user to confirm cancelling, modes 3 and 4 open
 * the report and refund services, and every other mode validates and submits the input form. Mode
 * 2 handles an ApiResponse: it shows or closes the progress dialog from the loading flag and shows
 * any error. It then routes the MRRESP object's STCODE, by the activity's current requestType as
 * translated through ApiCallTypeSwitchMap, to a dialog, a form, another service screen or a refill
 * of the gateway spinner. requestType is read only when data arrives, so it has to be set before
 * such a response is delivered, or the callback throws.
 */
package app.callback;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import app.data.ApiResponse;
import app.data.Gateway;
import model.NavData;
import app.ui2.StatusDialogs;
import app.model.MenuAction;
import app.model.ServiceType;
import app.bridge.ResponseHandler;
import app.math.ProgressDialogs;
import app.dispatch3.CallbackDispatcher;
import app.npp.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Unchecked warnings come from the raw Pair, HashMap and ArrayList use and from the generic cast
 * in sneakyThrow.
 */
@SuppressWarnings("unchecked")
public final class ActionCallback implements Function1 {
    /**
     * Selects the branch taken in invoke: 0, 1, 2, 3 and 4 have their own cases, and any other
     * value falls through to form validation and submission.
     */
    public final int mode;
    /**
     * Every branch reads or drives this activity's fields, views and dialogs, and it is also the
     * context passed to the dialog and service-launch helpers.
     */
    public final NPPSendActivity activity;

    /**
     * Both values are stored as given and nothing is checked, so a mode that does not match the
     * argument type only fails when invoke runs.
     */
    public ActionCallback(NPPSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * arg0 is cast according to mode: a View for the click modes and an ApiResponse for mode 2.
     * The wrong type throws ClassCastException, which leaves through the catch unchanged. On
     * normal completion the result is always Unit.
     */
    @Override
    public final Object invoke(Object arg0) {
        // The whole body is wrapped so that checked exceptions, such as JSONException from
        // getJSONObject or getString, can leave invoke even though Function1.invoke declares none.
        try {
            int mode = this.mode;
            NPPSendActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (mode) {
                // Confirmation before discarding registration; what happens after the user answers
                // is left to DialogActionCallback mode 5.
                case 0:
                    {
                        View view = (View) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        // Fails fast if the click delivers a null view, before any dialog is
                        // built.
                        Intrinsics.checkNotNullParameter(view, "it");
                        StatusDialogs.showConfirm(activity, "Are you sure, you want to cancel and discard registration process?", true,
                                new DialogActionCallback(activity, 5));
                        return unit;
                    }
                // Same pattern as mode 0, for cancelling the KYC process, with follow-up mode 6.
                case 1:
                    {
                        View view = (View) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(view, "it");
                        StatusDialogs.showConfirm(activity, "Are you sure, you want to cancel KYC process?", true, new DialogActionCallback(activity, 6));
                        return unit;
                    }
                // The loading flag, the error and the data are each checked on their own, so a
                // single response can close the progress dialog, show an error and still process
                // data in one call.
                case 2:
                    {
                        ApiResponse response = (ApiResponse) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        boolean loading = response.loading;
                        NPPSendActivity sendActivity = this.activity;
                        // A loading response only opens progress, and the later non-loading
                        // response closes it. Dismissal happens only when the shared dialog exists
                        // and is showing, so a response that arrives with no dialog open skips
                        // this step.
                        if (loading) {
                            ProgressDialogs.showProgress(sendActivity);
                        } else {
                            Dialog progressDialog = ProgressDialogs.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                Dialog shownDialog = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                        }
                        String error = response.error;
                        // The error is logged and shown but does not stop the method, so any data
                        // in the same response is still handled below.
                        if (error != null) {
                            Log.e("TAG", "Error: ".concat(error));
                            StatusDialogs.showMessage(2, sendActivity, "Error!", error);
                        }
                        JSONObject data = response.data;
                        if (data != null) {
                            // getJSONObject and getString throw JSONException when MRRESP or
                            // STCODE is missing. That exception escapes through the catch, and the
                            // rest of the data handling is skipped.
                            JSONObject result = data.getJSONObject("MRRESP");
                            String statusCode = result.getString("STCODE");
                            MenuAction callType = sendActivity.requestType;
                            // If the activity never set its request type, this throws
                            // UninitializedPropertyAccessException; the message names apiCallType.
                            if (callType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Turns the MenuAction ordinal into a small case number. For example,
                            // ordinal 33 maps to 7 and takes the first case, ordinal 30 maps to 5,
                            // and any ordinal without an entry maps to 0 and goes to default.
                            int[] switchMap = ApiCallTypeSwitchMap.menuActionOrdinals;
                            // The label lets the string cases below leave the whole outer switch
                            // at once, skipping the error dialog that follows the inner switch.
                            outer: switch (switchMap[callType.ordinal()]) {
                                // Only the request type at ordinal 33 gets here. STCODE values 0,
                                // 2, 3 and 4 each end with break outer, and any other value drops
                                // out of the inner switch to the error message below.
                                case 7:
                                    {
                                        Intrinsics.checkNotNull(statusCode);
                                        // A Java switch on a null String throws
                                        // NullPointerException; the check above makes that failure
                                        // explicit before the switch.
                                        switch (statusCode) {
                                            case "0":
                                                {
                                                    // Success: the STMSG object is passed on as JSON
                                                    // text, together with the gateway spinner's selected
                                                    // value, to a new service screen titled after the
                                                    // current navData.
                                                    JSONObject message = result.getJSONObject("STMSG");
                                                    NavData service = sendActivity.navData;
                                                    String title;
                                                    // When navData is null, title becomes null and
                                                    // checkNotNull throws, so this path needs navData to
                                                    // be set.
                                                    if (service != null) {
                                                        title = service.title;
                                                    } else {
                                                        title = null;
                                                    }
                                                    Intrinsics.checkNotNull(title);
                                                    Pair[] pairs = new Pair[2];
                                                    String messageText = message.toString();
                                                    pairs[0] = new Pair("data", messageText);
                                                    // Read when the response arrives, so it reflects the
                                                    // gateway selected at that moment rather than when
                                                    // the request was sent.
                                                    String selectedValue = sendActivity.getBinding().gatewaySpinner.getSelectedValue();
                                                    pairs[1] = new Pair("bankID", selectedValue);
                                                    HashMap map = MapsKt.hashMapOf(pairs);
                                                    ParentActivity.openService(sendActivity, sendActivity, title, ServiceType.MTRANS_LIST_2, map, null, 16);
                                                    break outer;
                                                }
                                            case "2":
                                                {
                                                    // optString returns an empty string when STMSG is
                                                    // missing, so the confirmation still appears; the
                                                    // user's answer goes to DialogActionCallback mode 4.
                                                    String statusMessage = result.optString("STMSG");
                                                    Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                    StatusDialogs.showConfirm(sendActivity, statusMessage, true, new DialogActionCallback(sendActivity, 4));
                                                    break outer;
                                                }
                                            // Codes 3 and 4 hand over to the activity's
                                            // registration and KYC forms without showing STMSG.
                                            case "3":
                                                sendActivity.showRegistrationForm();
                                                break outer;
                                            case "4":
                                                sendActivity.showKycForm();
                                                break outer;
                                            // Unlisted codes leave the inner switch through this
                                            // plain break and reach the error dialog below.
                                            default:
                                                break;
                                        }
                                        // Reached only for an unlisted STCODE; a missing STMSG
                                        // gives an empty error text.
                                        String errorMessage = result.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(errorMessage, "optString(...)");
                                        StatusDialogs.showMessage(2, sendActivity, "Error!", errorMessage);
                                        break;
                                    }
                                // Every request type except ordinal 33. Branches first on STCODE,
                                // then on the request type.
                                default:
                                    {
                                        // The success code branches on the raw ordinal rather than
                                        // the switch map. Ordinals 6, 8, 30, 34, 11 and 12 each
                                        // have their own handling, and any other ordinal shows the
                                        // Unknow Call Type error.
                                        if (statusCode.equals("0")) {
                                            MenuAction currentType = sendActivity.requestType;
                                            if (currentType == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                throw null;
                                            }
                                            // Read the nested ifs from the inside out: a matching
                                            // test fails its != check, and the code just after
                                            // that if's closing brace runs. For example, ordinal
                                            // 11 passes != 6, != 8, != 30 and != 34, fails != 11,
                                            // and so reaches the OTP! alert.
                                            int ordinal = currentType.ordinal();
                                            if (ordinal != 6) {
                                                if (ordinal != 8) {
                                                    if (ordinal != 30) {
                                                        if (ordinal != 34) {
                                                            if (ordinal != 11) {
                                                                if (ordinal != 12) {
                                                                    StatusDialogs.showMessage(2, sendActivity, "Error!", "Unknow Call Type");
                                                                    break;
                                                                }
                                                                // Ordinal 12 opens an OTP dialog driven by
                                                                // CallbackDispatcher mode 2 and then also shows a
                                                                // Success alert, so both are raised.
                                                                sendActivity.showOtpDialog(new CallbackDispatcher(2, sendActivity));
                                                                // A missing STMSG is shown as N/A rather than an
                                                                // empty alert; the same default is used in the
                                                                // alerts below.
                                                                String statusMessage = result.optString("STMSG", "N/A");
                                                                Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                                StatusDialogs.showAlert(sendActivity, 1, "Success!", statusMessage, false, new DialogActionCallback(sendActivity, 9));
                                                                break;
                                                            }
                                                            // Ordinal 11 shows STMSG as an OTP! alert with
                                                            // follow-up mode 8.
                                                            String statusMessage = result.optString("STMSG", "N/A");
                                                            Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                            StatusDialogs.showAlert(sendActivity, 1, "OTP!", statusMessage, false, new DialogActionCallback(sendActivity, 8));
                                                            break;
                                                        }
                                                        // Ordinal 34 shows a Success alert with follow-up
                                                        // mode 1.
                                                        String statusMessage = result.optString("STMSG", "N/A");
                                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                        StatusDialogs.showAlert(sendActivity, 1, "Success!", statusMessage, false, new DialogActionCallback(sendActivity, 1));
                                                        break;
                                                    }
                                                    // Ordinal 30 shows a KYC! alert with follow-up mode
                                                    // 0.
                                                    String statusMessage = result.optString("STMSG", "N/A");
                                                    Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                    StatusDialogs.showAlert(sendActivity, 1, "KYC!", statusMessage, false, new DialogActionCallback(sendActivity, 0));
                                                    break;
                                                }
                                                // Ordinal 8 first closes any resend dialog still on
                                                // screen, before either the OTP dialog or the
                                                // Registration alert is shown.
                                                Dialog dialog = sendActivity.resendDialog;
                                                if (dialog != null && dialog.isShowing()) {
                                                    androidx.appcompat.app.AppCompatDialog registerDialog = sendActivity.resendDialog;
                                                    if (registerDialog != null) {
                                                        registerDialog.dismiss();
                                                    }
                                                }
                                                // Only an OTPREQ of exactly 1 opens the OTP dialog
                                                // with ResponseHandler mode 2, in place of the
                                                // alert. A missing key reads as 0 and falls through
                                                // to the Registration alert, with follow-up mode 7.
                                                if (result.optInt("OTPREQ", 0) == 1) {
                                                    sendActivity.showOtpDialog(new ResponseHandler(2, sendActivity));
                                                    break;
                                                }
                                                String statusMessage = result.optString("STMSG", "N/A");
                                                Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                                StatusDialogs.showAlert(sendActivity, 1, "Registration!", statusMessage, false, new DialogActionCallback(sendActivity, 7));
                                                break;
                                            }
                                            // Fill the gateway spinner from the returned list
                                            JSONArray array = CommonUtils.getJsonArray(result, "STMSG", "get(...)");
                                            // names gets each GTNAME and ids gets each APIGN,
                                            // index for index; GTID is kept only inside the
                                            // Gateway objects.
                                            ArrayList names = new ArrayList<>();
                                            ArrayList ids = new ArrayList<>();
                                            int length = array.length();
                                            for (int index = 0; index < length; index++) {
                                                JSONObject item = array.getJSONObject(index);
                                                Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                                // An empty object stops the loop but not the method:
                                                // the message is shown, and the gateways collected
                                                // before it are still put into the spinner.
                                                if (item.length() == 0) {
                                                    StatusDialogs.showMessage(2, sendActivity, "Success!", "App : Unknown Response");
                                                    break;
                                                }
                                                // Missing fields default to empty strings, so a
                                                // partial item still produces a Gateway and spinner
                                                // entries.
                                                String gatewayId = item.optString("GTID", "");
                                                String gatewayName = item.optString("GTNAME", "");
                                                String apiGateway = item.optString("APIGN", "");
                                                Intrinsics.checkNotNull(gatewayId);
                                                Intrinsics.checkNotNull(gatewayName);
                                                Intrinsics.checkNotNull(apiGateway);
                                                Gateway gateway = new Gateway(gatewayId, gatewayName, apiGateway);
                                                names.add(gatewayName);
                                                ids.add(apiGateway);
                                                // Appended in the same order as the spinner lists.
                                                // ItemSelectionCallback later looks a Gateway up by
                                                // the selected position, so these orders have to
                                                // stay in step.
                                                sendActivity.pendingItems.add(gateway);
                                            }
                                            // The spinner is filled once, after the loop, and then
                                            // set to its first entry.
                                            CommonSpinnerView.setItemsWithDefaults(sendActivity.getBinding().gatewaySpinner, names, ids, 4);
                                            sendActivity.getBinding().gatewaySpinner.setDefaultSelection(0);
                                            break;
                                        }
                                        // Code 2: only the type mapped to 5 (ordinal 30) gets a
                                        // Success alert with follow-up mode 2; every other type
                                        // shows STMSG as an error.
                                        if (statusCode.equals("2")) {
                                            MenuAction currentType = sendActivity.requestType;
                                            if (currentType == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                throw null;
                                            }
                                            switch (switchMap[currentType.ordinal()]) {
                                                case 5:
                                                    {
                                                        // Unlike the optString calls above, getString throws
                                                        // when STMSG is missing, and that exception leaves
                                                        // invoke; the same holds in the branches below.
                                                        String statusMessage = result.getString("STMSG");
                                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                                                        StatusDialogs.showAlert(sendActivity, 1, "Success!", statusMessage, false, new DialogActionCallback(sendActivity, 2));
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        String statusMessage = result.getString("STMSG");
                                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                                                        StatusDialogs.showMessage(2, sendActivity, "Error!", statusMessage);
                                                        break;
                                                    }
                                            }
                                            break;
                                        }
                                        // Code 4: only the type mapped to 3 (ordinal 11) gets a
                                        // Success alert with follow-up mode 3; every other type
                                        // shows STMSG as an error.
                                        if (statusCode.equals("4")) {
                                            MenuAction currentType = sendActivity.requestType;
                                            if (currentType == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                throw null;
                                            }
                                            switch (switchMap[currentType.ordinal()]) {
                                                case 3:
                                                    {
                                                        String statusMessage = result.getString("STMSG");
                                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                                                        StatusDialogs.showAlert(sendActivity, 1, "Success!", statusMessage, false, new DialogActionCallback(sendActivity, 3));
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        String statusMessage = result.getString("STMSG");
                                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                                                        StatusDialogs.showMessage(2, sendActivity, "Error!", statusMessage);
                                                        break;
                                                    }
                                            }
                                            break;
                                        }
                                        // Any other STCODE for these request types is shown as an
                                        // error with STMSG as the text.
                                        String statusMessage = result.getString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                                        StatusDialogs.showMessage(2, sendActivity, "Error!", statusMessage);
                                        break;
                                    }
                            }
                        }
                        return unit;
                    }
                // Opens the report service, titled with the navData title plus " Report". A null
                // navData or title makes the checks below throw instead.
                case 3:
                    {
                        View view = (View) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(view, "it");
                        NPPSendActivity sendActivity = this.activity;
                        NavData service = sendActivity.navData;
                        Intrinsics.checkNotNull(service);
                        String title = service.title;
                        Intrinsics.checkNotNull(title);
                        ParentActivity.openService(sendActivity, sendActivity, title.concat(" Report"), ServiceType.MTRANS_REP_2, null, null, 24);
                        return unit;
                    }
                // Refund counterpart of mode 3, with the " Refund" suffix and the same non-null
                // requirements.
                case 4:
                    {
                        View view = (View) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(view, "it");
                        NPPSendActivity sendActivity = this.activity;
                        NavData service = sendActivity.navData;
                        Intrinsics.checkNotNull(service);
                        String title = service.title;
                        Intrinsics.checkNotNull(title);
                        ParentActivity.openService(sendActivity, sendActivity, title.concat(" Refund"), ServiceType.MTRANS_REFUND_2, null, null, 24);
                        return unit;
                    }
                // Every mode outside 0 to 4. Submits only when the input view reports valid;
                // otherwise this callback does nothing more with the click.
                default:
                    {
                        View view = (View) arg0;
                        int defaultCode = NPPSendActivity.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(view, "it");
                        if (activity.getBinding().inputView.isValid(true)) {
                            activity.submit();
                        }
                        return unit;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // see that the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast cannot fail and the original throwable, checked or
        // not, propagates as is; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
