/*
 * Turns a numbered action on an NPAdharpay screen into work on that screen. Actions 0 and 1 build
 * a JSON request from the form fields and the screen's stored transaction state, Base64-encode it
 * through the screen and send it with the KYC method as a query suffix. Actions 2 to 6 put the
 * form back to its first step, and the rest show or hide the OTP views. All state read or cleared
 * here lives on the screen, so a submit sends whatever bank, amount, pending IDs and pidData
 * earlier steps left there.
 */
package app.ui;

import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.vallatec.R;
import com.nornenix.NPAdharpay;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.ArrayList;

import le.ActionCallback;
import config.ApiConfig;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AdharPayActionListener implements ActionCallback {
    /**
     * Fixed at construction, so one instance does the same thing on every onAction call: 0 and 1
     * submit, 2 to 6 reset, 7 shows the OTP views, and 8, 9, 10 or any other value hides them.
     */
    public final int action;
    public final NPAdharpay screen;

    public AdharPayActionListener(NPAdharpay npAdharpay, int i) {
        this.action = i;
        this.screen = npAdharpay;
    }

    @Override
    public final void onAction() {
        NPAdharpay screen = this.screen;
        switch (this.action) {
            case 0:
                // Cases 0 and 1 put the same keys with the same values and differ only in
                // insertion order.
                JSONObject jsonRequestDataObj = new JSONObject();
                // If a put, cast or lookup throws, the exception is only printed and the keys
                // added so far are still sent below; for example, a spinner with no selection
                // reports position -1, ArrayList.get(-1) throws, and the request goes out without
                // KYCTYP.
                try {
                    jsonRequestDataObj.put("SSNID", ApiConfig.ssnId);
                    jsonRequestDataObj.put("ASKEY", ApiConfig.askey);
                    jsonRequestDataObj.put("Method", screen.kycType);
                    jsonRequestDataObj.put("UID", ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).getText());
                    jsonRequestDataObj.put("CNO", ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).getText());
                    jsonRequestDataObj.put("BIN", screen.binNumber);
                    jsonRequestDataObj.put("BNM", screen.bankName);
                    jsonRequestDataObj.put("AMT", screen.amount);
                    // The screen's pending message, status and response go under the OTP and UIDAI
                    // transaction keys; a null field drops its key, since JSONObject.put with a
                    // null value removes the mapping.
                    jsonRequestDataObj.put("OTPTxnID", screen.pendingMessage);
                    jsonRequestDataObj.put("OTPRefID", screen.pendingStatus);
                    jsonRequestDataObj.put("UIDAITxnID", screen.pendingResponse);
                    jsonRequestDataObj.put("TXID", "");
                    jsonRequestDataObj.put("TMD", "31");
                    jsonRequestDataObj.put("LAT", ApiConfig.latitude);
                    jsonRequestDataObj.put("LNG", ApiConfig.longitude);
                    // pidData is trimmed before sending; if it is null, trim throws, the catch
                    // below runs, and both RDCI and KYCTYP are left out.
                    jsonRequestDataObj.put("RDCI", StringsKt.trim(screen.pidData).toString());
                    ArrayList arrayList = screen.kycTypeIds;
                    AdapterView spinner = screen.spinnerKycType;
                    // KYCTYP is the entry of kycTypeIds at the spinner's selected index, so the
                    // list has to line up with the spinner entries; selection 1 sends
                    // kycTypeIds.get(1).
                    jsonRequestDataObj.put("KYCTYP", arrayList.get(spinner.getSelectedItemPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String jsonSubmitDataEnc = jsonRequestDataObj.toString();
                String jsonSubmitDataEnc2 = screen.encodeBase64(jsonSubmitDataEnc);
                // The plain JSON never reaches sendRequest, only its Base64 form; with kycType "5"
                // the first argument is "&Method=5", the same value also sent in the body under
                // Method.
                screen.sendRequest("&Method=" + screen.kycType, jsonSubmitDataEnc2);
                return;
            case 1:
                JSONObject jsonRequestDataObj2 = new JSONObject();
                try {
                    jsonRequestDataObj2.put("SSNID", ApiConfig.ssnId);
                    jsonRequestDataObj2.put("ASKEY", ApiConfig.askey);
                    jsonRequestDataObj2.put("Method", screen.kycType);
                    jsonRequestDataObj2.put("UID", ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).getText());
                    jsonRequestDataObj2.put("CNO", ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).getText());
                    jsonRequestDataObj2.put("BIN", screen.binNumber);
                    jsonRequestDataObj2.put("BNM", screen.bankName);
                    jsonRequestDataObj2.put("AMT", screen.amount);
                    jsonRequestDataObj2.put("TMD", "31");
                    jsonRequestDataObj2.put("OTPTxnID", screen.pendingMessage);
                    jsonRequestDataObj2.put("OTPRefID", screen.pendingStatus);
                    jsonRequestDataObj2.put("UIDAITxnID", screen.pendingResponse);
                    jsonRequestDataObj2.put("TXID", "");
                    jsonRequestDataObj2.put("LAT", ApiConfig.latitude);
                    jsonRequestDataObj2.put("LNG", ApiConfig.longitude);
                    jsonRequestDataObj2.put("RDCI", StringsKt.trim(screen.pidData).toString());
                    ArrayList arrayList2 = screen.kycTypeIds;
                    AdapterView spinner2 = screen.spinnerKycType;
                    jsonRequestDataObj2.put("KYCTYP", arrayList2.get(spinner2.getSelectedItemPosition()));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                String jsonSubmitDataEnc3 = jsonRequestDataObj2.toString();
                String jsonSubmitDataEnc4 = screen.encodeBase64(jsonSubmitDataEnc3);
                screen.sendRequest("&Method=" + screen.kycType, jsonSubmitDataEnc4);
                return;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so this brings back the add money
            // button and hides the confirm button.
            case 2:
                screen.getEtAmount().setText("");
                screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(0);
                screen.getCachedView(R.id.buttonConfirm).setVisibility(8);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).setText("");
                ((AutoCompleteTextView) screen.getCachedView(R.id.bankList)).setText("");
                // With bankName "" and binNumber 0, a later confirm click stops at "Please Select
                // Bank" until a bank is picked again; with pidData "", a submit sends an empty
                // RDCI unless a new capture refills it.
                screen.bankName = "";
                screen.binNumber = 0;
                screen.amount = 0;
                screen.pidData = "";
                ((AppCompatCheckBox) screen.getCachedView(R.id.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox) screen.getCachedView(R.id.chkCustomerConsent)).setChecked(true);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.getCachedView(R.id.npserviceOption)).setSelection(0);
                // Hiding llbank lets the next add money click show the bank section again, since
                // that click only reveals it while it is GONE.
                screen.getCachedView(R.id.llbank).setVisibility(8);
                // Focus ends on the UID field, the first one every click check looks at.
                screen.getCachedView(R.id.npet_uid).requestFocus();
                return;
            case 3:
                // The same reset as case 2 minus the consent boxes, but kycType becomes "5", which
                // the submit actions then send in both the body and the Method query.
                screen.kycType = "5";
                screen.getEtAmount().setText("");
                screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(0);
                screen.getCachedView(R.id.buttonConfirm).setVisibility(8);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).setText("");
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((AutoCompleteTextView) screen.getCachedView(R.id.bankList)).setText("");
                screen.bankName = "";
                screen.binNumber = 0;
                screen.amount = 0;
                screen.pidData = "";
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.getCachedView(R.id.npserviceOption)).setSelection(0);
                screen.getCachedView(R.id.llbank).setVisibility(8);
                screen.getCachedView(R.id.npet_uid).requestFocus();
                return;
            case 4:
                // Cases 4, 5 and 6 repeat the case 3 reset without touching kycType, so the method
                // chosen before the reset stays in place.
                screen.getEtAmount().setText("");
                screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(0);
                screen.getCachedView(R.id.buttonConfirm).setVisibility(8);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).setText("");
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((AutoCompleteTextView) screen.getCachedView(R.id.bankList)).setText("");
                screen.bankName = "";
                screen.binNumber = 0;
                screen.amount = 0;
                screen.pidData = "";
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.getCachedView(R.id.npserviceOption)).setSelection(0);
                screen.getCachedView(R.id.llbank).setVisibility(8);
                screen.getCachedView(R.id.npet_uid).requestFocus();
                return;
            case 5:
                screen.getEtAmount().setText("");
                screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(0);
                screen.getCachedView(R.id.buttonConfirm).setVisibility(8);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).setText("");
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((AutoCompleteTextView) screen.getCachedView(R.id.bankList)).setText("");
                screen.bankName = "";
                screen.binNumber = 0;
                screen.amount = 0;
                screen.pidData = "";
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.getCachedView(R.id.npserviceOption)).setSelection(0);
                screen.getCachedView(R.id.llbank).setVisibility(8);
                screen.getCachedView(R.id.npet_uid).requestFocus();
                return;
            case 6:
                screen.getEtAmount().setText("");
                screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(0);
                screen.getCachedView(R.id.buttonConfirm).setVisibility(8);
                ((NPCustomEditText) screen.getCachedView(R.id.npet_uid)).setText("");
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((AutoCompleteTextView) screen.getCachedView(R.id.bankList)).setText("");
                screen.bankName = "";
                screen.binNumber = 0;
                screen.amount = 0;
                screen.pidData = "";
                ((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.getCachedView(R.id.npserviceOption)).setSelection(0);
                screen.getCachedView(R.id.llbank).setVisibility(8);
                screen.getCachedView(R.id.npet_uid).requestFocus();
                return;
            case 7:
                screen.toggleOtpViews(true);
                return;
            case 8:
                screen.toggleOtpViews(false);
                return;
            case 9:
                screen.toggleOtpViews(false);
                return;
            case 10:
                screen.toggleOtpViews(false);
                return;
            default:
                screen.toggleOtpViews(false);
                return;
        }
    }
}
