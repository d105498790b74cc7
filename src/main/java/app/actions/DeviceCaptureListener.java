/*
 * Handles three kinds of asynchronous results for a ParentActivity: a completed token task,
 * activity results from an external biometric capture service, and a failed task. onComplete saves
 * the task's string result in the shared preference store under "key_token", reads it back and
 * passes it to mapDeviceId. onActivityResult branches on kind. Kind 0 checks the device-info reply
 * and launches a fingerprint capture intent built from it. Every other kind checks a PID_DATA
 * reply, parses it and, on a "0" status, passes it Base64-encoded to the biometric sheet's UPI QR
 * request. onFailure dismisses the shared progress dialog before showing a location-failure
 * dialog, and AppSession.store must be initialised before onComplete runs.
 */
package app.actions;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Base64;
import android.util.Log;

import com.vallatec.activity.ParentActivity;

import app.math.PidParser;
import app.math.ProgressDialogs;
import app.merchant.UPICollectBottomSheet;
import androidx.core.util.Pair;
import helpers.PreferenceHelper;
import core.AppSession;
import app.ui2.StatusDialogs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * One instance can act as an activity-result callback, a task completion listener and a task
 * failure listener. Only onActivityResult looks at kind.
 */
public final class DeviceCaptureListener implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnFailureListener {
    /**
     * Selects the onActivityResult branch. 0 handles the device-info reply, while 10 and any other
     * value handle a captured PID reply the same way.
     */
    public final int kind;
    /**
     * Receives every dialog, token mapping and capture launch that this listener triggers.
     */
    public final ParentActivity activity;

    public DeviceCaptureListener(ParentActivity parentActivity, int i2) {
        this.kind = i2;
        this.activity = parentActivity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task it) {
        ParentActivity parentActivity = this.activity;
        int i = ParentActivity.DEFAULT_STATE;
        // The task argument must be non-null. A failed task or a null result is only logged, so
        // nothing is stored and mapDeviceId is not called.
        Intrinsics.checkNotNullParameter(it, "task");
        if (!it.isSuccessful()) {
            Log.d("TOKEN-->", "initResponseAndNavigate: task failed");
            return;
        }
        if (it.getResult() == null) {
            Log.d("TOKEN-->", "initResponseAndNavigate: null token");
            return;
        }
        // The store is read from AppSession each time it is needed. If init() has not run, it is
        // null and an IllegalStateException stops the flow.
        PreferenceHelper store = AppSession.store;
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        // The result is cast to String, so a task that yields another type fails with a
        // ClassCastException.
        Object token = it.getResult();
        Intrinsics.checkNotNullExpressionValue(token, "getResult(...)");
        store.putString("key_token", (String) token);
        PreferenceHelper store2 = AppSession.store;
        if (store2 == null) {
            throw new IllegalStateException("Call init() first");
        }
        // The token is read back from the preferences rather than reused from the task, with an
        // empty-string default. A null read is also replaced by "", so mapDeviceId always receives
        // a non-null string.
        String tokenValue = store2.preferences.getString("key_token", "");
        if (tokenValue == null) {
            tokenValue = "";
        }
        parentActivity.mapDeviceId(tokenValue, true);
    }

    @Override
    public void onActivityResult(Object value) {
        // Every branch first requires result code -1 (Activity.RESULT_OK), then a non-null Intent,
        // then a non-null extras bundle. Each missing step shows its own error dialog and ends the
        // call.
        switch (this.kind) {
            case 0:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                ParentActivity parentActivity = this.activity;
                int i = ParentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() != -1) {
                    StatusDialogs.showStatusDialog(2, parentActivity, "Device Error!", "Error Response Found");
                    break;
                } else {
                    Intent data = result.getData();
                    if (data == null) {
                        StatusDialogs.showStatusDialog(2, parentActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                        break;
                    } else {
                        BaseBundle extras = data.getExtras();
                        if (extras == null) {
                            StatusDialogs.showStatusDialog(2, parentActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                            break;
                        } else {
                            // RD_SERVICE_INFO holds the device status text. An empty value, or one
                            // containing the case-sensitive text NOTREADY, is shown as the dialog
                            // message itself, so a not-ready device reports its own status string.
                            String deviceInfo = extras.getString("RD_SERVICE_INFO", "");
                            if (deviceInfo == null || deviceInfo.length() == 0 || StringsKt.contains(deviceInfo, "NOTREADY", false)) {
                                Intrinsics.checkNotNull(deviceInfo);
                                StatusDialogs.showStatusDialog(2, parentActivity, "Device Error!", deviceInfo);
                                break;
                            } else {
                                try {
                                    UPICollectBottomSheet uPICollectBottomSheet = parentActivity.getBiometricSheet();
                                    // Fixed capture options (counts, a 10000 timeout, env P) are
                                    // combined with two runtime values. wadh takes the biometric
                                    // sheet's hash, and the device-info text is placed verbatim
                                    // inside CustOpts. For example, hash "h1" produces wadh="h1"
                                    // in the Opts element.
                                    String xmlData = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\""
                                            + (uPICollectBottomSheet != null ? uPICollectBottomSheet.getHash() : null)
                                            + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + deviceInfo
                                            + "</CustOpts></PidOptions>";
                                    // setPackage pins the capture intent to the package returned
                                    // by getPendingCode, so only that app can resolve it. Its
                                    // outcome arrives through the callback registered with the
                                    // getActivityLauncherV launcher.
                                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    intent.setPackage(parentActivity.getPendingCode());
                                    intent.putExtra("PID_OPTIONS", xmlData);
                                    parentActivity.getActivityLauncherV().launch(intent);
                                    break;
                                } catch (Exception e) {
                                    StatusDialogs.showStatusDialog(2, parentActivity, "Device Error!", "Error : " + e.getMessage());
                                    break;
                                }
                            }
                        }
                    }
                }
            // Kind 10 and the default branch run identical code, so a change to one has to be
            // copied to the other to keep both kinds alike.
            case 10:
                androidx.activity.result.ActivityResult result2 = (androidx.activity.result.ActivityResult) value;
                ParentActivity parentActivity2 = this.activity;
                int i2 = ParentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.getResultCode() != -1) {
                    StatusDialogs.showStatusDialog(2, parentActivity2, "Device Error!", "Error Response Found");
                    break;
                } else {
                    Intent data2 = result2.getData();
                    if (data2 == null) {
                        StatusDialogs.showStatusDialog(2, parentActivity2, "Empty Captured Data!", "No Data Found, Please Try Again");
                        break;
                    } else {
                        BaseBundle extras2 = data2.getExtras();
                        if (extras2 == null) {
                            StatusDialogs.showStatusDialog(2, parentActivity2, "Empty Captured Data!", "No Data Found, Please Try Again");
                            break;
                        } else {
                            // PID_DATA carries the captured PID XML. An empty or absent value ends
                            // the flow with an empty-data dialog.
                            String pidXml = extras2.getString("PID_DATA", "");
                            if (pidXml == null || pidXml.length() == 0) {
                                StatusDialogs.showStatusDialog(2, parentActivity2, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                                break;
                            } else {
                                // PidParser.parse yields a pair of status code and message. Only
                                // the exact code "0" continues. Any other code becomes a dialog
                                // titled with that code, e.g. code "5" gives the title "5 Corrupt
                                // Data!" with the parser's message as the body.
                                Pair parseResult = PidParser.parse(pidXml);
                                String str = (String) parseResult.first;
                                String strB = (String) parseResult.second;
                                if ("0".equals(str)) {
                                    // The whole XML, not the parsed parts, is UTF-8 encoded and
                                    // then Base64-encoded with flag 2 (NO_WRAP). This produces a
                                    // single line without newlines for requestUpiQr.
                                    byte[] bytes = pidXml.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    String strEncodeToString = Base64.encodeToString(bytes, 2);
                                    UPICollectBottomSheet uPICollectBottomSheet2 = parentActivity2.getBiometricSheet();
                                    // The biometric sheet must still exist when the capture result
                                    // returns. A null sheet fails this check and throws instead of
                                    // requesting the QR.
                                    Intrinsics.checkNotNull(uPICollectBottomSheet2);
                                    uPICollectBottomSheet2.requestUpiQr(strEncodeToString);
                                    break;
                                } else {
                                    StatusDialogs.showStatusDialog(2, parentActivity2, str + " Corrupt Data!", strB);
                                    break;
                                }
                            }
                        }
                    }
                }
            // Same flow as kind 10. It is reached for every kind other than 0 and 10.
            default:
                androidx.activity.result.ActivityResult result3 = (androidx.activity.result.ActivityResult) value;
                ParentActivity parentActivity3 = this.activity;
                int i3 = ParentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(result3, "result");
                if (result3.getResultCode() != -1) {
                    StatusDialogs.showStatusDialog(2, parentActivity3, "Device Error!", "Error Response Found");
                    break;
                } else {
                    Intent data3 = result3.getData();
                    if (data3 == null) {
                        StatusDialogs.showStatusDialog(2, parentActivity3, "Empty Captured Data!", "No Data Found, Please Try Again");
                        break;
                    } else {
                        BaseBundle extras3 = data3.getExtras();
                        if (extras3 == null) {
                            StatusDialogs.showStatusDialog(2, parentActivity3, "Empty Captured Data!", "No Data Found, Please Try Again");
                            break;
                        } else {
                            String pidXml2 = extras3.getString("PID_DATA", "");
                            if (pidXml2 == null || pidXml2.length() == 0) {
                                StatusDialogs.showStatusDialog(2, parentActivity3, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                                break;
                            } else {
                                Pair parseResult2 = PidParser.parse(pidXml2);
                                String str2 = (String) parseResult2.first;
                                String strB2 = (String) parseResult2.second;
                                if ("0".equals(str2)) {
                                    byte[] bytes2 = pidXml2.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                                    String strEncodeToString2 = Base64.encodeToString(bytes2, 2);
                                    UPICollectBottomSheet uPICollectBottomSheet3 = parentActivity3.getBiometricSheet();
                                    Intrinsics.checkNotNull(uPICollectBottomSheet3);
                                    uPICollectBottomSheet3.requestUpiQr(strEncodeToString2);
                                    break;
                                } else {
                                    StatusDialogs.showStatusDialog(2, parentActivity3, str2 + " Corrupt Data!", strB2);
                                    break;
                                }
                            }
                        }
                    }
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        ParentActivity parentActivity = this.activity;
        int i = ParentActivity.DEFAULT_STATE;
        // ProgressDialogs.progressDialog is shared static state. It is dismissed only if it is
        // present and showing, so a failure with no visible progress dialog goes straight to the
        // error dialog.
        Dialog dialog = ProgressDialogs.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = ProgressDialogs.progressDialog;
            Intrinsics.checkNotNull(dialog2);
            dialog2.dismiss();
        }
        // The exception message is appended after a fixed reference header, so the user sees the
        // underlying failure text.
        StatusDialogs.showStatusDialog(2, parentActivity, "Location Failed!", "Location fetched failed\n\nError reference : \n\n" + e.getMessage());
    }
}
