/*
 * Handles two activity results for the send screen, chosen by kind. Kind 0 takes the RD service
 * info result; if the device reports ready, it builds PID options and launches the fingerprint
 * capture intent through the activity's resultLauncher. Any other kind takes the capture result
 * and checks the PID data's error code. On success it sends the Base64-encoded PID, with bank,
 * customer and device details, as an eKYC request through ApiRequester. The failure paths show an
 * error status dialog and return without sending anything.
 */
package app.callback;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;

import com.vallatec.nppDMR.activities.NPPSendActivity;

import viewmodel.ApiRequester;
import app.model.AppConstants;
import app.model.MenuAction;
import app.npp.util.CommonUtils;
import app.math.PidParser;
import app.service.ServiceType;
import app.ui2.StatusDialogs;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

// Handles the RD service info result (kind 0) and the fingerprint capture result (other kinds).
public final class ResultCallback implements ActivityResultCallback {

    public final int kind;

    public final NPPSendActivity activity;

    public ResultCallback(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        final NPPSendActivity sendActivity = this.activity;
        switch (kind) {
            case 0:
                ActivityResult infoResult = (ActivityResult) obj;
                int infoCode = NPPSendActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(infoResult, "result");
                // -1 is Activity.RESULT_OK. Any other result code, a cancel included, shows a
                // generic device error.
                if (infoResult.getResultCode() == -1) {
                    Intent intent = infoResult.getData();
                    if (intent != null) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            String string = extras.getString("RD_SERVICE_INFO", "");
                            // Capture goes ahead only for non-empty info that does not contain
                            // NOTREADY. Otherwise the info text itself becomes the error message.
                            if (string != null && string.length() != 0 && !StringsKt.contains(string, "NOTREADY", false)) {
                                try {
                                    // The RD info is embedded as CustOpts and the activity's
                                    // cipherText fills the wadh attribute, so cipherText must be
                                    // set before this result arrives.
                                    String pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" + sendActivity.cipherText + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + string + "</CustOpts></PidOptions>";
                                    Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    // Setting the package sends the capture to the RD service app
                                    // chosen on the activity, instead of letting the system pick a
                                    // handler.
                                    captureIntent.setPackage(sendActivity.rdServicePackage);
                                    captureIntent.putExtra("PID_OPTIONS", pidOptions);
                                    sendActivity.resultLauncher.launch(captureIntent);
                                    return;
                                } catch (Exception e) {
                                    StatusDialogs.showStatusDialog(2, sendActivity, "Device Error!", "Error : " + e.getMessage());
                                    return;
                                }
                            }
                            Intrinsics.checkNotNull(string);
                            StatusDialogs.showStatusDialog(2, sendActivity, "Device Error!", string);
                            return;
                        }
                        StatusDialogs.showStatusDialog(2, sendActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                        return;
                    }
                    StatusDialogs.showStatusDialog(2, sendActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }
                StatusDialogs.showStatusDialog(2, sendActivity, "Device Error!", "Error Response Found");
                return;
            default:
                ActivityResult pidResult = (ActivityResult) obj;
                int pidCode = NPPSendActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(pidResult, "result");
                if (pidResult.getResultCode() == -1) {
                    Intent pidIntent = pidResult.getData();
                    String pidData;
                    Pair parsed;
                    if (pidIntent != null) {
                        BaseBundle pidExtras = pidIntent.getExtras();
                        if (pidExtras != null) {
                            // A missing intent, missing extras or empty PID_DATA each stop with an
                            // empty-data dialog; only non-empty PID text reaches the parser.
                            pidData = pidExtras.getString("PID_DATA", "");
                            if (pidData != null && pidData.length() != 0) {
                                parsed = PidParser.parse(pidData);
                            } else {
                                StatusDialogs.showStatusDialog(2, sendActivity, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                                return;
                            }
                        } else {
                            StatusDialogs.showStatusDialog(2, sendActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                            return;
                        }
                    } else {
                        StatusDialogs.showStatusDialog(2, sendActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                        return;
                    }
                    // The parser yields the device's error code and error info. Only code "0"
                    // continues; any other code becomes the dialog title, for example code 1 gives
                    // "1 Corrupt Data!".
                    String errorCode = (String) parsed.first;
                    String errorInfo = (String) parsed.second;
                    if ("0".equals(errorCode)) {
                        byte[] bytes = pidData.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        // The raw PID text is encoded as UTF-8 and then Base64 with flag 2,
                        // NO_WRAP, so the request carries it on a single line with no line breaks.
                        String encodedPid = Base64.encodeToString(bytes, 2);
                        String selectedValue = sendActivity.getBinding().bankSpinner.getSelectedValue();
                        String text = sendActivity.getBinding().customerNumberInput.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        String accountNumber = sendActivity.accountNumber;
                        Intrinsics.checkNotNull(encodedPid);
                        String kycType = sendActivity.lastName;
                        Intrinsics.checkNotNullParameter(selectedValue, "bankID");
                        Intrinsics.checkNotNullParameter(accountNumber, "aadhaarNo");
                        Intrinsics.checkNotNullParameter(kycType, "kycType");
                        // Marks the pending request as MenuAction.CHECK before it is sent.
                        sendActivity.requestType = MenuAction.CHECK;
                        String deviceName = AppConstants.selectedDeviceName;
                        String packageName = AppConstants.selectedPackageName;
                        String deviceCode = AppConstants.selectedDeviceCode;
                        // Assembles the request in a fixed order: the selected bank value, the
                        // customer number, the activity's lastName as the KYC type, the encoded
                        // PID, accountNumber, and then the device name, package and code currently
                        // stored in AppConstants.
                        StringBuilder builder = StringUtils.builderOf("<REQTYPE>NCEKYC</REQTYPE><BNKPP>", selectedValue, "</BNKPP><CUSTOMERNO>", text, "</CUSTOMERNO><KYCTYP>");
                        app.text.StringUtils.appendAll(builder, kycType, "</KYCTYP><PID>", encodedPid, "</PID><ADRNO>");
                        app.text.StringUtils.appendAll(builder, accountNumber, "</ADRNO><LT>", deviceName, "</LT><LG>");
                        String request = CommonUtils.appendAll(builder, packageName, "</LG><GAC>", deviceCode, "</GAC>");
                        ApiRequester.sendRequest(sendActivity.getViewModel(), sendActivity, request, "NPP_CustomerEKYC", ServiceType.DMR, false, 48);
                        return;
                    }
                    String title = errorCode + " Corrupt Data!";
                    Intrinsics.checkNotNull(errorInfo);
                    StatusDialogs.showStatusDialog(2, sendActivity, title, errorInfo);
                    return;
                }
                StatusDialogs.showStatusDialog(2, sendActivity, "Device Error!", "Error Response Found");
                return;
        }
    }
}
