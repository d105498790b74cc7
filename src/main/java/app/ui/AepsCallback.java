/*
 * Handles a dialog action for the NPAeps screen. Action 1 turns the OTP views on. Action 0 packs
 * the screen's transaction state into a JSON object, Base64-encodes it and posts it through
 * postAepsRequest. Every other value turns the OTP views off. Action 0 reads the activity's public
 * fields (bank, BIN, amount, OTP ids, captured data), so whatever they hold at that moment is what
 * gets sent.
 */
package app.ui;

import android.util.Base64;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

import config.ApiConfig;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AepsCallback implements le.ActionCallback{
    public final NPAeps activity;
    public final int action;
    public AepsCallback(NPAeps activity, int action) {this.activity = activity;
        this.action = action;
    }
    @Override
    public void onAction() {
        // Case order doesn't matter here: 2, 3, 4 and any unlisted value all share the branch that
        // passes false.
        switch (action){
            case 1:
                activity.updateOtpViews(true);
                break;
            case 2:
            case 3:
            case 4:
            default:
                activity.updateOtpViews(false);
                break;
            case 0:
                JSONObject jDataObj = new JSONObject();
                try {
                    jDataObj.put("SSNID", ApiConfig.sessionId);
                    jDataObj.put("ASKEY", ApiConfig.authKey);
                    jDataObj.put("Method", activity.responseData);
                    jDataObj.put("UID", ((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)).getText());
                    jDataObj.put("CNO", ((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)).getText());
                    jDataObj.put("BIN", activity.binNumber);
                    jDataObj.put("BNM", activity.bankName);
                    jDataObj.put("AMT", activity.amount);
                    jDataObj.put("TMD", "31");
                    jDataObj.put("OTPTxnID", activity.pendingAgentData);
                    jDataObj.put("OTPRefID", activity.pendingCustomerData);
                    jDataObj.put("UIDAITxnID",activity.pendingResponse);
                    jDataObj.put("TXID","");
                    jDataObj.put("LAT", ApiConfig.latitude);
                    jDataObj.put("LNG", ApiConfig.longitude);
                    // The KYC type id is looked up by the spinner's current position, so
                    // kycTypeIds must line up index for index with the spinner entries. A position
                    // of -1, or one past the end of the list, throws and lands in the catch below.
                    jDataObj.put("KYCTYP", activity.kycTypeIds.get(activity.kycTypeSpinner.getSelectedItemPosition()));
                    jDataObj.put("RDCI", StringsKt.trim(activity.customerCaptureData).toString());
                    String jsonData = jDataObj.toString();
                    // The JSON text is UTF-8 encoded and then Base64 encoded. The method value
                    // also travels outside the payload; for example, responseData "2" gives the
                    // fragment "&Method=2".
                    byte[] ba = jsonData.getBytes(Charsets.UTF_8);
                    String base64 = Base64.encodeToString(ba, Base64.DEFAULT);
                    String reqOdr = "&Method=" + activity.responseData;
                    activity.postAepsRequest(reqOdr, base64);
                } catch (Exception e) {
                    // Any exception raised while building the payload, such as a JSONException or
                    // an index error from the KYC lookup, ends in this alert, and postAepsRequest
                    // is then never reached.
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                }
                break;
        }

    }
}
