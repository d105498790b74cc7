/*
 * Handles activity results from the two steps of fingerprint eKYC on the send screen, choosing the
 * step by the mode given at construction. Mode 0 takes the RD service info result and rejects it
 * if it is empty or says NOTREADY. Otherwise it builds a PidOptions XML with one fingerprint and
 * launches the UIDAI RD service capture intent through the activity's bankPickerLauncher. Any
 * other mode takes the capture result's PID_DATA and checks it with PidParser. Valid data is
 * Base64-encoded and sent as a DMRKYC request after sendStep is set to CHECK, so
 * SendApiResponseHandler reads the reply as that step.
 */
package app.dmr.beneficiary;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Base64;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;

import app.math.PidParser;

import app.model.AppConstants;

import app.model.MenuAction;

import app.ui2.StatusDialogs;

import viewmodel.ApiRequester;

import app.service.ServiceType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SendScanResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * 0 handles the device-info result; every other value handles the capture result.
     */
    public final int mode;
    public final DMRCMNSendActivity activity;

    public SendScanResultCallback(DMRCMNSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        switch (this.mode) {
            default: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK, so a cancelled capture (0) or any other code is
                // reported as a device error.
                if (result.getResultCode() != -1) {
                    StatusDialogs.showStatusDialog(2, this.activity, "Device Error!", "Error Response Found");
                } else if (result.getData() == null) {
                    StatusDialogs.showStatusDialog(2, this.activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                } else {
                    BaseBundle extras = result.getData().getExtras();
                    if (extras == null) {
                        StatusDialogs.showStatusDialog(2, this.activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    } else {
                        // A missing key returns the "" default, which the length check treats the
                        // same as an empty value.
                        String string = extras.getString("PID_DATA", "");
                        if (string == null || string.length() == 0) {
                            StatusDialogs.showStatusDialog(2, this.activity, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                            return;
                        }
                        // The parser's first element is a status code and the second its message.
                        // Only a code of "0" lets the data be sent.
                        androidx.core.util.Pair parse = PidParser.parse(string);
                        String code = (String) parse.first;
                        String message = (String) parse.second;
                        if ("0".equals(code)) {
                            byte[] bytes = string.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            // Flag 2 is Base64.NO_WRAP, so the PID XML is encoded as a single line
                            // with no line breaks inside the PID element.
                            String encodeToString = Base64.encodeToString(bytes, 2);
                            String str = this.activity.sptp;
                            String selectedValue = this.activity.getBinding().bankSpinner.getSelectedValue();
                            String text = this.activity.getBinding().customerInput.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            String aadhaarNo = this.activity.lastRef;
                            Intrinsics.checkNotNull(encodeToString);
                            String kycType = this.activity.lastName;
                            // Each of these throws if the activity field is null, before any
                            // request state is changed.
                            Intrinsics.checkNotNullParameter(str, "sptp");
                            Intrinsics.checkNotNullParameter(selectedValue, "bankID");
                            Intrinsics.checkNotNullParameter(aadhaarNo, "aadhaarNo");
                            Intrinsics.checkNotNullParameter(kycType, "kycType");
                            // Set before the request so that SendApiResponseHandler, reading
                            // sendStep, applies the CHECK rules to the reply.
                            this.activity.sendStep = MenuAction.CHECK;
                            String deviceName = AppConstants.selectedDeviceName;
                            String packageName = AppConstants.selectedPackageName;
                            String deviceCode = AppConstants.selectedDeviceCode;
                            StringBuilder builder = new StringBuilder("<REQTYPE>DMRKYC</REQTYPE><SPTP>");
                            // Values are appended as they are, with no XML escaping, so a value
                            // containing '<' or '&' changes the request's structure.
                            builder.append(str).append("</SPTP><BNKPP>").append(selectedValue).append("</BNKPP><CUSTOMERNO>");
                            builder.append(text).append("</CUSTOMERNO><KYCTYP>").append(kycType).append("</KYCTYP><PID>");
                            builder.append(encodeToString).append("</PID><ADRNO>").append(aadhaarNo).append("</ADRNO><LT>");
                            builder.append(deviceName).append("</LT><LG>").append(packageName).append("</LG><GAC>");
                            String request = builder.append(deviceCode).append("</GAC>").toString();
                            // The request is sent under the "DMRCMN_CustomerEKYC" name, and its
                            // replies arrive as ApiResponse objects at the activity's response
                            // handler.
                            ApiRequester.request(this.activity.getViewModel(), this.activity, request, "DMRCMN_CustomerEKYC", ServiceType.APP, false, 48);
                            return;
                        }
                        // For example, a parser code of "1" produces the title "1 Corrupt Data!"
                        // with the parser's message as the text.
                        StatusDialogs.showStatusDialog(2, this.activity, code + " Corrupt Data!", message);
                    }
                }
                return;
            }
            case 0: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() != -1) {
                    StatusDialogs.showStatusDialog(2, this.activity, "Device Error!", "Error Response Found");
                } else if (result.getData() == null) {
                    StatusDialogs.showStatusDialog(2, this.activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                } else {
                    BaseBundle extras = result.getData().getExtras();
                    if (extras == null) {
                        StatusDialogs.showStatusDialog(2, this.activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    } else {
                        // The device-info string is copied verbatim into CustOpts below, so
                        // whatever the RD service reported is passed back to it.
                        String serviceInfo = extras.getString("RD_SERVICE_INFO", "");
                        // The "NOTREADY" match is case-sensitive. When it matches, the raw info
                        // string is itself shown as the error text.
                        if (serviceInfo == null || serviceInfo.length() == 0 || StringsKt.contains(serviceInfo, "NOTREADY", false)) {
                            Intrinsics.checkNotNull(serviceInfo);
                            StatusDialogs.showStatusDialog(2, this.activity, "Device Error!", serviceInfo);
                            return;
                        }
                        try {
                            // The options ask for one fingerprint (fCount 1), no iris or face, in
                            // the production environment (env P), with wadh taken from the
                            // activity's encodedValue.
                            String pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" + this.activity.encodedValue + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + serviceInfo + "</CustOpts></PidOptions>";
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            // The capture intent is bound to the package whose name is held in
                            // lastMobile, so only that app receives it.
                            intent.setPackage(this.activity.lastMobile);
                            intent.putExtra("PID_OPTIONS", pidOptions);
                            this.activity.bankPickerLauncher.launch(intent);
                        } catch (Exception e) {
                            StatusDialogs.showStatusDialog(2, this.activity, "Device Error!", "Error : " + e.getMessage());
                        }
                    }
                }
                return;
            }
        }
    }
}
