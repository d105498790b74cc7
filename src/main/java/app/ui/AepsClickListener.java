/*
 * One click handler serves the buttons of the NPAeps screen and picks its behaviour from the
 * action code fixed at construction. Actions 1, 10 and 11 read the amount field into
 * activity.amount and validate the form; 1 then shows a confirmation dialog, while 10 and 11 call
 * submitAepsRequest. Action 2 resets the form, 3 to 8 fill preset amounts, 9 reveals the bank and
 * transaction section, 12 and 0 show the consent texts, and any other code starts biometric
 * capture. All state lives in the activity's public fields, so each check sees whatever earlier
 * clicks and activity results stored there.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.ArrayList;
import java.util.Random;

import config.ApiConfig;
import app.npp.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AepsClickListener implements View.OnClickListener{
    public final NPAeps activity;
    public final int action;
    public AepsClickListener(NPAeps activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View view) {
                switch (action){
                    case 1:
                        // The amount is parsed only when the field has text, so an empty field
                        // leaves activity.amount at its previous value. Text that isn't an int,
                        // such as "12a" or a number beyond Integer.MAX_VALUE, becomes 0, and the
                        // amount <= 0 check below rejects it.
                        if (activity.getAmountEditText().getText().toString().length() > 0) {
                            try {
                                activity.amount = Integer.parseInt(activity.getAmountEditText().getText().toString());
                            } catch (NumberFormatException e) {
                                activity.amount = 0;
                            }
                        }
                        // Validation stops at the first failure, showing one alert and, for input
                        // fields, moving focus there. The order is UID, then mobile, then
                        // transaction type, then agent consent, then customer consent.
                        if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)) == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsenteraaharno));
                            activity.findCachedViewById(R.id.npet_uid).requestFocus();
                        } else if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) == 0
                                || CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) != 10) {
                            // Reached whenever the mobile length is anything but exactly 10,
                            // including an empty field. For example, 9 digits fails here and 10
                            // digits passes.
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsentermobileno));
                            activity.findCachedViewById(R.id.npet_mobile).requestFocus();
                        } else if (((Spinner) activity.findCachedViewById(R.id.sp_trntype)).getSelectedItemPosition() < 0) {
                            // A position below 0 means the spinner has no selection.
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Action");
                        } else if (!((AppCompatCheckBox) activity.findCachedViewById(R.id.chkAgentConsent)).isChecked()) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Accept Agent Consent.");
                        } else if (!((AppCompatCheckBox) activity.findCachedViewById(R.id.chkCustomerConsent)).isChecked()) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Accept Customer Consent.");
                        } else {
                            // Only spinner position 0, the type that action 9 labels Cash
                            // Withdraw, needs an amount and a bank. Other types skip straight to
                            // the captured-data check.
                            if (((Spinner) activity.findCachedViewById(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
                                // The empty-field test must come before the amount test. An empty
                                // field never updates activity.amount above, so a positive value
                                // left over from an earlier parse could otherwise pass.
                                if (activity.getAmountEditText().getText().toString().length() == 0) {
                                    MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsenteramnt));
                                    activity.getAmountEditText().requestFocus();
                                    return;
                                } else if (activity.amount <= 0) {
                                    MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsentercrectamnt));
                                    activity.getAmountEditText().requestFocus();
                                    return;
                                } else if ((Intrinsics.areEqual(activity.bankName, "")) || (activity.binNumber == 0)) {
                                    MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Bank");
                                    activity.findCachedViewById(R.id.bankList).requestFocus();
                                    return;
                                }
                            }
                            // Nothing is confirmed until customerCaptureData holds text. Action 2
                            // clears it back to the empty string.
                            if (Intrinsics.areEqual(activity.customerCaptureData,"")) {
                                MainActivity.showAlertDialog(R.drawable.nperror, activity, "Invalid Captured Data, Please Try Again");
                            } else {
                                String textCont = "";
                                // If a view lookup throws a NullPointerException while the message
                                // is built, an error alert is shown. The dialog below is still
                                // created, with textCont holding only what was assigned before the
                                // failure.
                                try {
                                    textCont = "Please Confirm Transaction " +
                                            "\n                Type : " + ((TextView) activity.findCachedViewById(R.id.txnaction)).getText() +
                                            "\n                Bank : " + activity.bankName + "\n                 ";
                                    // The amount line is added only for position 0, matching the
                                    // amount checks above.
                                    if (((Spinner) activity.findCachedViewById(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
                                        textCont += "Amount : " + activity.amount;
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                    MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.nperror_occured));
                                }
                                i7.j_2 dialog = new i7.j_2(activity);
                                dialog.m(ApiConfig.appTitle);
                                dialog.d(textCont);
                                dialog.b(R.color.dialogInfoBackgroundColor);
                                dialog.c(R.drawable.ic_dialog_info);
                                ((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);
                                dialog.j(activity.getString(R.string.dialog_ok_button));
                                dialog.l(R.color.dialogInfoBackgroundColor);
                                dialog.k();
                                // The dialog is handed an AepsCallback with action 0, the callback
                                // branch that builds and posts the request from the fields
                                // validated above.
                                dialog.i(new AepsCallback(activity, 0));
                                dialog.n();
                            }
                        }
                        break;
                    case 2:
                        // Action 2 returns the screen to its starting state. responseData goes
                        // back to "2", the same value action 9 sets for cash withdrawal. Amount,
                        // bank, BIN and both capture strings are cleared, and both consent boxes
                        // are set checked. The bank section and confirm button are hidden again,
                        // which lets a later action 9 reveal them.
                        activity.responseData = "2";
                        activity.getAmountEditText().setText("");
                        ((Spinner) activity.findCachedViewById(R.id.sp_trntype)).setSelection(0);
                        ((Button) activity.findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                        ((Button) activity.findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                        ((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)).setText("");
                        ((AutoCompleteTextView) activity.findCachedViewById(R.id.bankList)).setText("");
                        // bankName "" together with binNumber 0 is what actions 1, 10 and 11 treat
                        // as no bank chosen.
                        activity.bankName = "";
                        activity.binNumber = 0;
                        activity.amount = 0;
                        activity.customerCaptureData = "";
                        activity.agentCaptureData = "";
                        ((TextView)activity.findCachedViewById(R.id.buttoncustcap)).setBackground(activity.getDrawable(R.drawable.np_edittext_background));
                        ((AppCompatCheckBox) activity.findCachedViewById(R.id.chkAgentConsent)).setChecked(true);
                        ((AppCompatCheckBox) activity.findCachedViewById(R.id.chkCustomerConsent)).setChecked(true);
                        ((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)).setText("");
                        ((Spinner) activity.findCachedViewById(R.id.npserviceOption)).setSelection(0);
                        ((LinearLayout) activity.findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                        activity.findCachedViewById(R.id.npet_uid).requestFocus();
                        break;
                    case 3:
                        // Actions 3 to 8 only put a preset string resource into the amount field.
                        // activity.amount stays unchanged until an action that parses the field
                        // (1, 10 or 11) runs.
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._500));
                        break;
                    case 4:
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._1500));
                        break;
                    case 5:
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._1000));
                        break;
                    case 6:
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._2000));
                        break;
                    case 7:
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._3000));
                        break;
                    case 8:
                        activity.getAmountEditText().setText(activity.getResources().getString(R.string._5000));
                        break;
                    case 9:
                        // pendingItems is used only for its size: an empty list stops this action
                        // with the bank-list alert.
                        ArrayList list = activity.pendingItems;
                        // Uses the same UID and exact-10-digit mobile checks as action 1, but
                        // without the type and consent checks.
                        if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)) == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsenteraaharno));
                            activity.findCachedViewById(R.id.npet_uid).requestFocus();
                        } else if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) == 0
                                || CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) != 10) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsentermobileno));
                            activity.findCachedViewById(R.id.npet_mobile).requestFocus();
                        } else if (list.size() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Bank List is Not Found Please Try After Some time");
                            activity.findCachedViewById(R.id.npserviceOption).requestFocus();
                        } else {
                            try {
                                // The section is revealed only while llbank is hidden, so clicking
                                // again after the reveal changes nothing until action 2 hides it.
                                if (((LinearLayout) activity.findCachedViewById(R.id.llbank)).getVisibility() == View.GONE && list.size() > 0) {
                                    ((Button) activity.findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.GONE);
                                    ((Button) activity.findCachedViewById(R.id.buttonConfirm)).setVisibility(View.VISIBLE);
                                    ((Spinner) activity.findCachedViewById(R.id.sp_trntype)).setVisibility(View.VISIBLE);
                                    ((LinearLayout) activity.findCachedViewById(R.id.llbank)).setVisibility(View.VISIBLE);
                                    ((Spinner) activity.findCachedViewById(R.id.sp_trntype)).setSelection(0);
                                    // Position 0 was selected just above, so when the spinner has
                                    // entries, this branch labels the type Cash Withdraw and shows
                                    // the amount field with its two rows. It also sets
                                    // responseData to "2", the method value that AepsCallback
                                    // sends.
                                    if (((Spinner) activity.findCachedViewById(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
                                        ((TextView) activity.findCachedViewById(R.id.txnaction)).setText("Cash Withdraw");
                                        activity.getAmountEditText().setVisibility(View.VISIBLE);
                                        ((LinearLayout) activity.findCachedViewById(R.id.lltvamtref1)).setVisibility(View.VISIBLE);
                                        ((LinearLayout) activity.findCachedViewById(R.id.lltvamtref2)).setVisibility(View.VISIBLE);
                                        activity.responseData = "2";
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while switching views are only printed, which leaves
                                // any view changes already made in place.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 10:
                        // Actions 10 and 11 parse the amount the same way as action 1, then
                        // require UID, mobile, a non-empty positive amount and a bank before
                        // calling submitAepsRequest. Unlike action 1, they don't check the
                        // transaction type, the consents or the captured data, and they show no
                        // confirmation.
                        if (activity.getAmountEditText().getText().toString().length() > 0) {
                            try {
                                activity.amount = Integer.parseInt(activity.getAmountEditText().getText().toString());
                            } catch (NumberFormatException e) {
                                activity.amount = 0;
                            }
                        }
                        if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)) == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsenteraaharno));
                            activity.findCachedViewById(R.id.npet_uid).requestFocus();
                        } else if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) == 0
                                || CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) != 10) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsentermobileno));
                            activity.findCachedViewById(R.id.npet_mobile).requestFocus();
                        } else if (activity.getAmountEditText().getText().toString().length() == 0) {
                            // As in action 1, this empty-field test guards against a stale
                            // activity.amount left over from an earlier parse.
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsenteramnt));
                            activity.getAmountEditText().requestFocus();
                        } else if (activity.amount <= 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsentercrectamnt));
                            activity.getAmountEditText().requestFocus();
                        } else if (Intrinsics.areEqual(activity.bankName, "") || activity.binNumber == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Bank");
                            activity.findCachedViewById(R.id.bankList).requestFocus();
                        } else {
                            activity.submitAepsRequest();
                        }
                        break;
                    case 11:
                        // Runs exactly the same checks as action 10 and also ends in
                        // submitAepsRequest.
                        if (activity.getAmountEditText().getText().toString().length() > 0) {
                            try {
                                activity.amount = Integer.parseInt(activity.getAmountEditText().getText().toString());
                            } catch (NumberFormatException e) {
                                activity.amount = 0;
                            }
                        }
                        if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_uid)) == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsenteraaharno));
                            activity.findCachedViewById(R.id.npet_uid).requestFocus();
                        } else if (CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) == 0
                                || CommonUtils.textLength((NPCustomEditText) activity.findCachedViewById(R.id.npet_mobile)) != 10) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.plsentermobileno));
                            activity.findCachedViewById(R.id.npet_mobile).requestFocus();
                        } else if (activity.getAmountEditText().getText().toString().length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsenteramnt));
                            activity.getAmountEditText().requestFocus();
                        } else if (activity.amount <= 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, activity.getResources().getString(R.string.npplsentercrectamnt));
                            activity.getAmountEditText().requestFocus();
                        } else if (Intrinsics.areEqual(activity.bankName, "") || activity.binNumber == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Bank");
                            activity.findCachedViewById(R.id.bankList).requestFocus();
                        } else {
                            activity.submitAepsRequest();
                        }
                        break;
                    case 12:
                        // Actions 12 and 0 both open showAgentConstDialog: 12 passes the customer
                        // consent string and 0 passes the agent one.
                        String consentText = activity.getString(R.string.npcust_consnt);
                        activity.showAgentConstDialog(consentText);
                        break;
                    case 0:
                        String agentText = activity.getString(R.string.npagent_consnt);
                        activity.showAgentConstDialog(agentText);
                        break;
                    default:
                        try {
                            // When otpRequired is set, an OTP that is empty after trimming blocks
                            // capture; for example, "  " counts as empty. When it isn't set, the
                            // OTP field is not read at all.
                            if (activity.otpRequired && (StringsKt.trim(activity.getOtpEditText().getText().toString()).toString()).length() == 0) {
                                MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Enter OTP");
                                activity.getOtpEditText().requestFocus();
                            } else {
                                ((TextView)activity.findCachedViewById(R.id.buttoncustcap)).setBackground(activity.getDrawable(R.drawable.np_edittext_yellbackground));
                                // The capture button has already been given the
                                // np_edittext_yellbackground drawable at this point, and action 2
                                // swaps it back. KYC type position 0 takes the fingerprint path,
                                // and any other position takes face capture.
                                int selectedKycType = activity.kycTypeSpinner.getSelectedItemPosition();
                                if (selectedKycType == 0) {
                                    // Device type position 0 counts as no device chosen, so
                                    // fingerprint capture is not started.
                                    if (((Spinner) activity.findCachedViewById(R.id.npserviceOption)).getSelectedItemPosition() == 0) {
                                        MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Device Type");
                                        activity.findCachedViewById(R.id.npserviceOption).requestFocus();
                                    } else {
                                        // The intent is limited to activity.fingerprintPackage,
                                        // and its result comes back to the activity under
                                        // rdServiceRequestCode.
                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                                        intent.setPackage(activity.fingerprintPackage);
                                        activity.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), activity.rdServiceRequestCode);
                                    }
                                } else {
                                    Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                                    intent.setPackage("in.gov.uidai.facerd");

                                    // With OTP required, the transaction id is pendingAgentData,
                                    // the same value AepsCallback sends as OTPTxnID. Otherwise it
                                    // is a random number from 10000000 to 99999999:
                                    // nextInt(90000000) yields 0 to 89999999, and 10000000 is
                                    // added.
                                    String transId = activity.otpRequired ?
                                            activity.pendingAgentData :
                                            String.valueOf(new Random(System.nanoTime()).nextInt((99999999 - 10000000) + 1) + 10000000);

                                    // The face request is built by buildPidOptionsXml from that
                                    // id, and its result comes back under faceCaptureRequestCode.
                                    intent.putExtra("request", activity.buildPidOptionsXml(transId));
                                    activity.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), activity.faceCaptureRequestCode);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the capture branch is only printed, with no alert
                            // shown.
                            e.printStackTrace();
                        }
                        break;
                }
            }
}
