/*
 * Handles the NPAdharpay screen's button clicks, choosing the behaviour from an action number
 * fixed at construction. Preset amount buttons fill the amount field. The add money click checks
 * UID, mobile and bank list before revealing the bank section. The confirm clicks parse and check
 * the amount and bank before calling proceedWithTransaction. The capture click checks consent and
 * OTP before starting a fingerprint or face capture activity. Each chain stops at the first
 * failure with an error dialog, so later fields are only checked once earlier ones pass.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.ArrayList;
import java.util.Random;

import app.npp.util.CommonUtils;
import kotlin.text.StringsKt;

public final class AdharPayClickListener implements View.OnClickListener {
    /**
     * 0 to 4 and any value outside 0 to 8 write a preset amount, 5 is add money, 6 and 7 confirm,
     * and 8 starts a capture.
     */
    public final int action;
    public final NPAdharpay screen;

    public AdharPayClickListener(NPAdharpay screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The preset text is what cases 6 and 7 later parse with Integer.parseInt, so only
                // a resource holding plain digits yields a usable amount.
                screen.getEtAmount().setText(screen.getResources().getString(R.string._1500));
                return;
            case 1:
                screen.getEtAmount().setText(screen.getResources().getString(R.string._1000));
                return;
            case 2:
                screen.getEtAmount().setText(screen.getResources().getString(R.string._2000));
                return;
            case 3:
                screen.getEtAmount().setText(screen.getResources().getString(R.string._3000));
                return;
            case 4:
                screen.getEtAmount().setText(screen.getResources().getString(R.string._5000));
                return;
            case 5: {
                // The list is read here but only checked after UID and mobile pass; an empty list
                // stops the click with a fixed message and moves focus to the device type spinner.
                ArrayList bankDataList = screen.bankDataList;
                if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsenteraaharno));
                    screen.getCachedView(R.id.npet_uid).requestFocus();
                } else if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) == 0
                        || CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) != 10) {
                    // Only a mobile of exactly 10 characters, as counted by
                    // CommonUtils.textLength, passes; 0, 9 or 11 all land here.
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsentermobileno));
                    screen.getCachedView(R.id.npet_mobile).requestFocus();
                } else if (bankDataList.size() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            "Bank List is Not Found Please Try After Some time");
                    screen.getCachedView(R.id.npserviceOption).requestFocus();
                } else {
                    try {
                        // show the bank section and swap the add money button for the confirm button
                        if (screen.getCachedView(R.id.llbank).getVisibility() == View.GONE && bankDataList.size() > 0) {
                            // The reset actions in AdharPayActionListener reverse these three changes.
                            screen.getCachedView(R.id.npaepsaddmoney_btn).setVisibility(View.GONE);
                            screen.getCachedView(R.id.buttonConfirm).setVisibility(View.VISIBLE);
                            screen.getCachedView(R.id.llbank).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // A failure while changing visibility is only printed, so the click ends
                        // with no dialog.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 6:
                // The amount is parsed before any check, so screen.amount changes even when a
                // later check rejects the click; an empty field keeps the previous amount, but the
                // empty-field check below stops that case anyway.
                if (screen.getEtAmount().getText().toString().length() > 0) {
                    try {
                        screen.amount = Integer.parseInt(screen.getEtAmount().getText().toString());
                    } catch (NumberFormatException e) {
                        // Text such as "12a", " 100" or "3000000000" fails parseInt and becomes 0,
                        // which the amount <= 0 check then rejects with the correct-amount
                        // message.
                        screen.amount = 0;
                    }
                }
                if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsenteraaharno));
                    screen.getCachedView(R.id.npet_uid).requestFocus();
                } else if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) == 0
                        || CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsentermobileno));
                    screen.getCachedView(R.id.npet_mobile).requestFocus();
                } else if (screen.getEtAmount().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.npplsenteramnt));
                    screen.getEtAmount().requestFocus();
                } else if (screen.amount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.npplsentercrectamnt));
                    screen.getEtAmount().requestFocus();
                } else if (!"".equals(screen.bankName) && screen.binNumber != 0L) {
                    // Reached only after UID, mobile, amount text, amount value and bank have all
                    // passed, in that order.
                    screen.proceedWithTransaction();
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Bank");
                    screen.getCachedView(R.id.bankList).requestFocus();
                }
                return;
            // Same parsing, checks and outcome as case 6.
            case 7:
                if (screen.getEtAmount().getText().toString().length() > 0) {
                    try {
                        screen.amount = Integer.parseInt(screen.getEtAmount().getText().toString());
                    } catch (NumberFormatException e) {
                        screen.amount = 0;
                    }
                }
                if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsenteraaharno));
                    screen.getCachedView(R.id.npet_uid).requestFocus();
                } else if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) == 0
                        || CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsentermobileno));
                    screen.getCachedView(R.id.npet_mobile).requestFocus();
                } else if (screen.getEtAmount().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.npplsenteramnt));
                    screen.getEtAmount().requestFocus();
                } else if (screen.amount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.npplsentercrectamnt));
                    screen.getEtAmount().requestFocus();
                } else if (!"".equals(screen.bankName) && screen.binNumber != 0L) {
                    screen.proceedWithTransaction();
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Bank");
                    screen.getCachedView(R.id.bankList).requestFocus();
                }
                return;
            case 8:
                // Checks run UID, mobile, agent consent, then customer consent; the consent
                // failures show a dialog but leave focus where it is.
                if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsenteraaharno));
                    screen.getCachedView(R.id.npet_uid).requestFocus();
                } else if (CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) == 0
                        || CommonUtils.textLength((NPCustomEditText) screen.getCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen,
                            screen.getResources().getString(R.string.plsentermobileno));
                    screen.getCachedView(R.id.npet_mobile).requestFocus();
                } else if (!((AppCompatCheckBox) screen.getCachedView(R.id.chkAgentConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Accept Agent Consent.");
                } else if (!((AppCompatCheckBox) screen.getCachedView(R.id.chkCustomerConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Accept Customer Consent.");
                } else {
                    try {
                        // The OTP is required only when otpRequired is set, and it is trimmed
                        // first, so an OTP made only of spaces counts as empty.
                        if (screen.otpRequired
                                && StringsKt.trim(screen.getEtOtp().getText().toString()).toString().length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Enter OTP");
                            screen.getEtOtp().requestFocus();
                        } else {
                            ((TextView) screen.getCachedView(R.id.buttoncustcap))
                                    .setBackground(screen.getDrawable(R.drawable.np_edittext_yellbackground));
                            // The buttoncustcap background is already changed at this point, so it
                            // stays changed even when the device type check below stops the
                            // capture.
                            AdapterView kycTypeSelector = screen.spinnerKycType;
                            // first KYC type is fingerprint capture, any other one is face capture
                            if (kycTypeSelector.getSelectedItemPosition() == 0) {
                                // Position 0 of the device type spinner counts as no device
                                // chosen.
                                if (((Spinner) screen.getCachedView(R.id.npserviceOption)).getSelectedItemPosition() == 0) {
                                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Device Type");
                                    screen.getCachedView(R.id.npserviceOption).requestFocus();
                                } else {
                                    // The intent is bound to the package in fingerprintPackage and
                                    // wrapped in a chooser; its result returns to the screen under
                                    // fingerprintRequestCode.
                                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                                    intent.setPackage(screen.fingerprintPackage);
                                    screen.startActivityForResult(Intent.createChooser(intent,
                                            "Select app for fingerprint capture"), screen.fingerprintRequestCode);
                                }
                            } else {
                                // The request carries pendingMessage when OTP is required,
                                // otherwise nextInt(90000000) + 10000000, which lies in 10000000
                                // to 99999999 and so always has eight digits; the result returns
                                // under faceRequestCode.
                                Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                                intent.setPackage("in.gov.uidai.facerd");
                                intent.putExtra("request",
                                        screen.buildFaceRequest(screen.otpRequired ? screen.pendingMessage
                                        : String.valueOf(new Random(System.nanoTime()).nextInt(90000000) + 10000000)));
                                screen.startActivityForResult(Intent.createChooser(intent, "Select app for face capture"),
                                        screen.faceRequestCode);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from building or starting the capture is only printed, and
                        // the click ends with no dialog.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                screen.getEtAmount().setText(screen.getResources().getString(R.string._500));
                return;
        }
    }
}
