/*
 * Runs an Aadhaar-based payment screen. onCreate binds the views, fills the KYC-type and service
 * spinners from string arrays, wires the buttons and amount shortcuts to AdharPayClickListener
 * actions, and asks the server for the bank list. generateOtp builds the OTP request as
 * Base64-encoded JSON and hands the reply to CallbackDispatcher. Fingerprint capture takes two
 * activity results: service discovery under requestCodeRdService, then capture under
 * requestCodePidCapture; face capture returns under requestCodeFace. A capture that succeeds
 * leaves the HTML-escaped PID block in pidData and opens a confirm dialog with an
 * AdharPayActionListener. showProgressDialog and dismissProgressDialog share pleaseWaitDialog.
 */
package com.nornenix;

import netrequest.RequestBuilder;

import app.adapter.BankAdapter;
import adapters.SpinnerTextAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.dispatch2.AppRepository;

import com.vallatec.R;
import com.nornenix.customEditTextView.NPCustomEditText;

import config.ApiConfig;
import common.CaptureResponseParser;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;

import app.dispatch3.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

import i7.j_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.ui.AdharPayActionListener;
import app.ui.AdharPayClickListener;
import app.ui.BankItemClickListener;
import app.ui.MultiTextWatcher;
import app.ui.OtpStateObserver;
import app.ui.PageWebClient;
import app.ui.SelectionListener;
import app.ui.ServiceSelectionListener;

import app.math.RequestFactory;

import org.json.JSONObject;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.response.ResponseHandler;

import sessions.SessionCloseHandler;
import kotlin.collections.CollectionsKt;

public final class NPAdharpay extends MainActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int RESULT_NONE = DEFAULT_VALUE;
    public BankAdapter dataHolder;
    /**
     * onActivityResult reads these codes. 7006 returns the RD service info and triggers the
     * capture chooser, and 7000 returns the PID_DATA of that capture.
     */
    public final int requestCodeRdService = 7006;
    public final int requestCodePidCapture = 7000;
    public String kycType = "5";
    /**
     * Sent as BIN in the Method=19 body built by generateOtp.
     */
    public long binNumber = 608112L;
    /**
     * Sent as BNM in generateOtp and shown on the "Bank :" line of both confirm dialogs.
     */
    public String bankName = "";
    /**
     * Holds the raw capture result first. After the capture is accepted it holds the HTML-escaped
     * form. The face path resets it to "" on a failed or unparsable result.
     */
    public String pidData = "";
    /**
     * Names from R.array.NPRDserviceType shown in the npserviceOption spinner. onCreate replaces
     * the initial list.
     */
    public ArrayList serviceTypes = new ArrayList();
    /**
     * Sent as AMT in generateOtp. This class never assigns it, so it keeps the int default of 0
     * unless something outside sets it.
     */
    public int amount;
    /**
     * Package that the capture intent is restricted to with setPackage before the chooser is
     * shown.
     */
    public String fingerprintPackage = "";
    public final ArrayList packageNames = new ArrayList();
    public final int requestCodeFace = 100;
    /** The request codes under the names AdharPayClickListener starts the captures with. */
    public final int fingerprintRequestCode = requestCodeRdService;
    public final int faceRequestCode = requestCodeFace;
    /** The bank list of the Method=1 answer (ResponseHandler kind 11 fills packageNames). */
    public final ArrayList bankDataList = packageNames;
    /**
     * Ids from R.array.npkyctypeid. They line up by index with the KYC names that onCreate puts in
     * spinnerKycType.
     */
    public ArrayList kycTypeIds = new ArrayList();
    /**
     * showProgressDialog replaces this on every call. getPleaseWaitDialog throws until the first
     * call.
     */
    public ProgressDialog pleaseWaitDialog;
    /**
     * OtpStateObserver observes this from onCreate, tied to the activity's lifecycle.
     */
    public final MutableLiveData networkLiveData = new MutableLiveData();
    public Spinner spinnerKycType;
    public EditText etOtp;
    public LinearLayout llOtpView;
    public LinearLayout llCaptureView;
    public Button btnGenerateOtp;
    public TextView tvResend;
    /**
     * Picks the PidOptions variant. When true, the trimmed OTP field text goes into the otp
     * attribute; otherwise that attribute is empty.
     */
    public boolean otpRequired;
    public String pendingMessage = "";
    public String pendingStatus = "";
    public String pendingResponse = "";
    /**
     * Backing map of getCachedView, keyed by boxed view id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void showProgressDialog(Context c2) {
        Intrinsics.checkNotNullParameter(c2, "c");
        try {
            // A new dialog is made on every call. A dialog still showing from an earlier call
            // loses its reference, and dismissProgressDialog then closes only the newest one.
            pleaseWaitDialog = new ProgressDialog(c2);
            // show() runs before setContentView because an AlertDialog installs its own layout
            // when it is first created. A custom view set earlier would be replaced.
            getPleaseWaitDialog().show();
            if (getPleaseWaitDialog().getWindow() != null) {
                Window window = getPleaseWaitDialog().getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent background, so only npprogress_dialog's own drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            getPleaseWaitDialog().setContentView(R.layout.npprogress_dialog);
            getPleaseWaitDialog().setIndeterminate(true);
            // Back and outside touches cannot close it, so dismissProgressDialog is the only way
            // out.
            getPleaseWaitDialog().setCancelable(false);
            getPleaseWaitDialog().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e2) {
            e2.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, c2, c2.getResources().getString(R.string.nperror_occured));
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View getCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        // The int id is boxed to the same Integer key used by put, so a second call for
        // R.id.bankList returns the stored view without searching again.
        View view = (View) linkedHashMap.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        // A missing view is not cached, so every later call for that id searches again and returns
        // null. Callers that cast and dereference the result fail with a NullPointerException.
        if (foundView == null) {
            return null;
        }
        linkedHashMap.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * Shows the progress dialog, then posts to the AEPS service with params appended as the query
     * string. encodedBody travels in the CData parameter rather than as the raw body, and
     * AppRepository kind 12 receives the reply.
     */
    public final void sendRequest(String params, String encodedBody) {
        showProgressDialog(this);
        RequestBuilder requestBuilder = RequestFactory.create("https://api.service.example/NPWAPIWH/AEPS1Service.ashx?" + params);
        requestBuilder.priority = 2;
        requestBuilder.contentType = "application/text";
        requestBuilder.params.put("CData", encodedBody);
        requestBuilder.build().getAsString(new AppRepository(12, this));
    }

    public final String buildPidOptions(String txnId) {
        // A null txnId throws before any work is done. The returned text does not depend on txnId.
        Intrinsics.checkNotNullParameter(txnId, "txnId");
        try {
            // The hash is computed but not used in the returned options
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            byte[] bytes = "1000PYNNN".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            Intrinsics.checkNotNullExpressionValue(Base64.encodeToString(messageDigest.digest(bytes), 2), "encodeToString(hash, Base64.NO_WRAP)");
            // Returns one of two fixed PidOptions documents that differ only in the otp attribute.
            // These carry timeout "10000", while the options built in onActivityResult leave
            // timeout empty.
            return otpRequired ? "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim(getEtOtp().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>" : "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
        } catch (NoSuchAlgorithmException e2) {
            // Wraps the checked exception, so callers see an unchecked RuntimeException if the
            // digest cannot be created.
            throw new RuntimeException(e2);
        }
    }

    public final String encodeBase64(String plain) {
        byte[] bytes = plain.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters and ends with a
        // newline, unlike the NO_WRAP used elsewhere. Tracing "ab": bytes 0x61 0x62 give "YWI="
        // followed by a newline, and a long JSON body comes out as several lines.
        return Base64.encodeToString(bytes, 0);
    }

    /** Amount and bank are checked by AdharPayClickListener actions 6 and 7; the next step is the OTP. */
    public final void proceedWithTransaction() {
        generateOtp();
    }

    /** PID options of the face capture request, see buildPidOptions. */
    public final String buildFaceRequest(String txnId) {
        return buildPidOptions(txnId);
    }

    public final void generateOtp() {
        // Hides the OTP field, resend link and capture layout, and clears any old OTP before the
        // new request goes out.
        toggleOtpViews(false);
        JSONObject jSONObject = new JSONObject();
        String encodedRequest;
        try {
            jSONObject.put("SSNID", ApiConfig.ssnId);
            jSONObject.put("ASKEY", ApiConfig.asKey);
            // Must match the Method=19 in the request URL below.
            jSONObject.put("Method", "19");
            // If either input view is missing, getCachedView returns null and getText throws. The
            // catch below then reports the failure instead of crashing.
            jSONObject.put("UID", ((NPCustomEditText) getCachedView(R.id.npet_uid)).getText());
            jSONObject.put("CNO", ((NPCustomEditText) getCachedView(R.id.npet_mobile)).getText());
            jSONObject.put("BIN", binNumber);
            jSONObject.put("BNM", bankName);
            jSONObject.put("AMT", amount);
            jSONObject.put("TMD", "31");
            jSONObject.put("LAT", ApiConfig.latitude);
            jSONObject.put("LNG", ApiConfig.longitude);
            String string = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonRequestDataObj.toString()");
            encodedRequest = encodeBase64(string);
            if (encodedRequest == null) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Failed To Encode Data");
                return;
            }
        } catch (Exception e2) {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Failed to parse JSON data :" + e2.getMessage());
            e2.printStackTrace();
            return;
        }
        // The progress dialog appears only after the body is built. The early returns above
        // therefore never leave a dialog on screen.
        showProgressDialog(this);
        RequestBuilder requestBuilder = RequestFactory.create("https://api.service.example/NPWAPIWH/AEPS1Service.ashx?Method=19");
        requestBuilder.priority = 2;
        // The Base64 JSON is the whole body here, unlike sendRequest, which puts it in a CData
        // parameter. CallbackDispatcher kind 12 receives the reply.
        requestBuilder.setBody(encodedRequest);
        requestBuilder.build().getAsString(new CallbackDispatcher(12, this));
    }

    public final EditText getEtOtp() {
        // Assigned in onCreate. A call before that throws UninitializedPropertyAccessException, in
        // the same manner as the two getters below.
        EditText editText = etOtp;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etOtp");
        throw null;
    }

    public EditText etAmount;

    public final EditText getEtAmount() {
        EditText editText = etAmount;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etamt");
        throw null;
    }

    public final ProgressDialog getPleaseWaitDialog() {
        ProgressDialog progressDialog = pleaseWaitDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        // Reached only if dismissProgressDialog or another reader runs before any
        // showProgressDialog call.
        Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
        throw null;
    }

    public final void toggleOtpViews(boolean showOtp) {
        // The OTP text is cleared on both paths, so switching views always starts with an empty
        // OTP.
        getEtOtp().getText().clear();
        if (showOtp) {
            // True shows the OTP entry: the generate button is hidden (8 is View.GONE) and the OTP
            // field, resend link and capture layout are shown (0 is View.VISIBLE). llOtpView
            // itself is not touched.
            View view = btnGenerateOtp;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                throw null;
            }
            view.setVisibility(8);
            getEtOtp().setVisibility(0);
            View view2 = tvResend;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                throw null;
            }
            view2.setVisibility(0);
            View view3 = llCaptureView;
            if (view3 != null) {
                view3.setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
                throw null;
            }
        }
        // False is the reverse: only the generate button stays visible. Every view reference is
        // checked and throws if onCreate has not run.
        View view4 = btnGenerateOtp;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            throw null;
        }
        view4.setVisibility(0);
        getEtOtp().setVisibility(8);
        View view5 = tvResend;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            throw null;
        }
        view5.setVisibility(8);
        View view6 = llCaptureView;
        if (view6 != null) {
            view6.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
            throw null;
        }
    }

    public final void showReceipt(String member, String transactionId, String transactionType, String transactionDate, String bankName2, String customerNo, String aadhaarUid, String bankRefNo, String status, String amount2, String charges, String totalAmount, String availableBalance) {
        // Builds a receipt page by concatenating the arguments between fixed HTML table rows, in
        // the order member, transaction id, type, date, bank, customer number, Aadhaar number,
        // bank reference, available balance, status, amount, convenience fee and total.
        WebView webView = new WebView(this);
        // PageWebClient kind 2 receives this WebView's page events.
        webView.setWebViewClient(new PageWebClient(2, this));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">");
        sb.append(member);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">");
        sb.append(transactionId);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">");
        sb.append(transactionType);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">");
        sb.append(transactionDate);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">");
        sb.append(bankName2);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">");
        sb.append(customerNo);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">");
        sb.append(aadhaarUid);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">");
        sb.append(bankRefNo);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">");
        sb.append(availableBalance);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">");
        sb.append(status);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">");
        sb.append(amount2);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">");
        sb.append(charges);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">");
        sb.append(totalAmount);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>");
        webView.loadDataWithBaseURL(null, sb.toString(), "text/HTML", "UTF-8", null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int faceCode = requestCodeFace;
        int rdServiceCode = this.requestCodeRdService;
        int pidCaptureCode = this.requestCodePidCapture;
        // -1 is Activity.RESULT_OK. The branches are checked in order: capture result, service
        // discovery, then face. Non-OK results fall to the error alerts at the end.
        if (resultCode == -1) {
            String confirmMessage = "";
            if (requestCode == pidCaptureCode) {
                if (data != null) {
                    BaseBundle extras = data.getExtras();
                    if (extras != null) {
                        // getString with a default returns "" when the key is absent. The
                        // emptiness check below then reports an empty capture.
                        String capturedPid = extras.getString("PID_DATA", "");
                        Intrinsics.checkNotNullExpressionValue(capturedPid, "b.getString(\"PID_DATA\", \"\")");
                        this.pidData = capturedPid;
                        if (capturedPid.equals("") || this.pidData.length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                            return;
                        }
                        // Lowercased with Locale.ROOT so the errcode match ignores case regardless
                        // of the device language.
                        String strToLowerCase = this.pidData.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(strToLowerCase, "this as java.lang.String).toLowerCase(locale)");
                        // Only a response carrying errcode="0" counts as success. Any other code,
                        // or a missing Resp element, ends in "Capture Failed".
                        if (StringsKt.contains(strToLowerCase, "resp errcode=\"0\"", false)) {
                            try {
                                // If reading the amount throws, the alert is shown and
                                // confirmMessage stays "", but the confirm dialog below still
                                // opens with that empty text.
                                confirmMessage = "Please Confirm Transaction \n                Amount : " + getEtAmount().getText() + "\n                Bank : " + this.bankName + "\n                 ";
                            } catch (NullPointerException e2) {
                                e2.printStackTrace();
                                MainActivity.showAlertDialog(R.drawable.nperror, this, getResources().getString(R.string.nperror_occured));
                            }
                            // Escapes <, >, & and quotes so the XML can be embedded as text. From
                            // here on pidData holds the escaped form.
                            String encodedPid = TextUtils.htmlEncode(this.pidData);
                            Intrinsics.checkNotNullExpressionValue(encodedPid, "htmlEncode(NPRDCI)");
                            this.pidData = encodedPid;
                            j_2 infoDialog = new j_2(this);
                            infoDialog.m(ApiConfig.dialogTitle);
                            infoDialog.d(confirmMessage);
                            infoDialog.b(R.color.dialogInfoBackgroundColor);
                            infoDialog.c(R.drawable.ic_dialog_info);
                            ((AlertDialog) infoDialog.b).setCancelable(true);
                            infoDialog.j(getString(R.string.dialog_ok_button));
                            infoDialog.l(R.color.dialogInfoBackgroundColor);
                            infoDialog.k();
                            // Kind 0 marks the fingerprint path; the face path uses kind 1.
                            infoDialog.i(new AdharPayActionListener(this, 0));
                            infoDialog.n();
                            return;
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, this, "Capture Failed");
                    }
                }
                return;
            }
            if (requestCode == rdServiceCode) {
                if (data == null) {
                    return;
                }
                BaseBundle extras = data.getExtras();
                if (extras == null) {
                    // With no extras, only a toast is shown and no capture starts.
                    Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
                    return;
                }
                String serviceInfo = extras.getString("RD_SERVICE_INFO", "");
                if (serviceInfo == null) {
                    return;
                }
                // An RD service that reports NOTREADY gets an alert and no capture intent.
                if (StringsKt.contains(serviceInfo, "NOTREADY", false)) {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
                    return;
                }
                String rdServiceInfo = extras.getString("RD_SERVICE_INFO", "");
                // Reads the same key again. An empty info string here means the service answered
                // without status, and a different alert is shown.
                if (rdServiceInfo == null || rdServiceInfo.equals("") || rdServiceInfo.length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatusother));
                    return;
                }
                try {
                    // The standard RD service capture action. The capture result returns to this
                    // method under pidCaptureCode and goes through the PID_DATA branch above.
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage(this.fingerprintPackage);
                    try {
                        // Failures in reading the device info are only printed, so capture
                        // proceeds anyway.
                        String deviceInfo = extras.getString("DEVICE_INFO", "");
                        Intrinsics.checkNotNullExpressionValue(deviceInfo, "b.getString(\"DEVICE_INFO\", \"\")");
                        if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                            // 17 is the length of "<additional_info>"; the extracted value is not used further
                            String additionalInfo = deviceInfo.substring(StringsKt.indexOf(deviceInfo, "<additional_info>", 0, false) + 17);
                            Intrinsics.checkNotNullExpressionValue(additionalInfo, "this as java.lang.String).substring(startIndex)");
                            additionalInfo.substring(0, StringsKt.indexOf(additionalInfo, "</additional_info>", 0, false));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // The same choice as buildPidOptions on otpRequired, but with an empty
                    // timeout.
                    intent.putExtra("PID_OPTIONS", !this.otpRequired ? "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>" : "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"\" otp=\"" + StringsKt.trim(getEtOtp().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                    // The chooser lets the user pick among installed apps that handle the action
                    // within fingerprintPackage. pidCaptureCode routes the answer back to the
                    // first branch.
                    startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), pidCaptureCode);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            if (requestCode != faceCode || data == null) {
                return;
            }
            BaseBundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Cleared first so a stale capture is never kept if the new response is empty.
            this.pidData = "";
            String faceResponse = extras.getString("response", "");
            Intrinsics.checkNotNullExpressionValue(faceResponse, "b.getString(\"response\", \"\")");
            this.pidData = faceResponse;
            if (faceResponse.length() == 0) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                return;
            }
            // The parser gives a Pair of error code and error info, or null when the response
            // cannot be parsed. The null case ends in "Failed to parse XML Data".
            androidx.core.util.Pair parsedResponse = CaptureResponseParser.parse(this.pidData);
            if (parsedResponse != null) {
                String errorCode = (String) parsedResponse.first;
                String errorInfo = (String) parsedResponse.second;
                // "0".equals also treats a null code as a failure, and the parser's error info
                // becomes the alert text.
                if (!"0".equals(errorCode)) {
                    this.pidData = "";
                    MainActivity.showAlertDialog(R.drawable.nperror, this, errorInfo);
                    return;
                }
                try {
                    // On failure the alert is shown and the dialog still opens with an empty
                    // message, as in the fingerprint path.
                    confirmMessage = "Please Confirm Transaction \n                Amount : " + getEtAmount().getText() + "\n                Bank : " + this.bankName + "\n                 ";
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, this, getResources().getString(R.string.nperror_occured));
                }
                String encodedResponse = TextUtils.htmlEncode(this.pidData);
                Intrinsics.checkNotNullExpressionValue(encodedResponse, "htmlEncode(NPRDCI)");
                this.pidData = encodedResponse;
                j_2 infoDialog = new j_2(this);
                infoDialog.m(ApiConfig.dialogTitle);
                infoDialog.d(confirmMessage);
                infoDialog.b(R.color.dialogInfoBackgroundColor);
                infoDialog.c(R.drawable.ic_dialog_info);
                ((AlertDialog) infoDialog.b).setCancelable(true);
                infoDialog.j(getString(R.string.dialog_ok_button));
                infoDialog.l(R.color.dialogInfoBackgroundColor);
                infoDialog.k();
                // Kind 1 tells the listener the capture came from the face path.
                infoDialog.i(new AdharPayActionListener(this, 1));
                infoDialog.n();
                return;
            }
            this.pidData = "";
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Failed to parse XML Data");
            return;
        }
        // A non-OK result gets a message per request code. Any other code gets the generic
        // message.
        if (requestCode == pidCaptureCode) {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            return;
        }
        if (requestCode == rdServiceCode) {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Service Discovery Failed! , please try again");
        } else if (requestCode == faceCode) {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Face capture failed! , please try again");
        } else {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Something went wrong! , please try again");
        }
    }

    @Override
    public final void onBackPressed() {
        // With an active session and a non-empty token, the session-close service is called and
        // the activity stays open. SessionCloseHandler kind 11 handles the reply.
        if (ApiConfig.sessionActive && !ApiConfig.sessionToken.equals("")) {
            Log.e("TAG", "onBackPressed: Service Call");
            callService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new SessionCloseHandler(11, this));
            return;
        }
        Log.e("TAG", "onBackPressed: Service Failed");
        // Otherwise goes straight to NPHomePage with the slide animation and finishes this screen.
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aeps);
        // Color.parseColor throws IllegalArgumentException if ApiConfig.themeColor is not a valid
        // color string.
        int color = Color.parseColor(ApiConfig.themeColor);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the activity's theme provides no action bar.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        EditText walletMobile = (EditText) findViewById(R.id.npet_walletmobile);
        View amountView = findViewById(R.id.npet_walletamount);
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById<EditText>(R.id.npet_walletamount)");
        etAmount = (EditText) amountView;
        spinnerKycType = (Spinner) findViewById(R.id.sp_np_kyc_type);
        View otpView = findViewById(R.id.etOtp);
        Intrinsics.checkNotNullExpressionValue(otpView, "findViewById<EditText>(R.id.etOtp)");
        etOtp = (EditText) otpView;
        View otpLayoutView = findViewById(R.id.llOTPView);
        Intrinsics.checkNotNullExpressionValue(otpLayoutView, "findViewById<LinearLayout>(R.id.llOTPView)");
        llOtpView = (LinearLayout) otpLayoutView;
        View captureLayoutView = findViewById(R.id.llCaptureView);
        Intrinsics.checkNotNullExpressionValue(captureLayoutView, "findViewById<LinearLayout>(R.id.llCaptureView)");
        llCaptureView = (LinearLayout) captureLayoutView;
        View generateOtpView = findViewById(R.id.btnGenerateOtp);
        Intrinsics.checkNotNullExpressionValue(generateOtpView, "findViewById<Button>(R.id.btnGenerateOtp)");
        btnGenerateOtp = (Button) generateOtpView;
        View resendView = findViewById(R.id.tvResend);
        Intrinsics.checkNotNullExpressionValue(resendView, "findViewById<TextView>(R.id.tvResend)");
        tvResend = (TextView) resendView;
        getIntent().getStringExtra("pagenm");
        String[] kycTypeOptions = getResources().getStringArray(R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(kycTypeOptions, "resources.getStringArray(R.array.npkyctypeoption)");
        // The KYC names and their ids come from two separate arrays. The spinner index of a name
        // is the index of its id in kycTypeIds.
        List kycTypeList = CollectionsKt.listOf(Arrays.copyOf(kycTypeOptions, kycTypeOptions.length));
        ArrayList arrayList = new ArrayList(kycTypeList);
        String[] kycTypeIdArray = getResources().getStringArray(R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(kycTypeIdArray, "resources.getStringArray(R.array.npkyctypeid)");
        List kycTypeIdList = CollectionsKt.listOf(Arrays.copyOf(kycTypeIdArray, kycTypeIdArray.length));
        this.kycTypeIds = new ArrayList(kycTypeIdList);
        SpinnerTextAdapter kycTypeAdapter = new SpinnerTextAdapter(this, arrayList);
        Spinner spinner = this.spinnerKycType;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(kycTypeAdapter);
        Spinner spinner2 = this.spinnerKycType;
        Intrinsics.checkNotNull(spinner2);
        // SelectionListener kind 0 handles KYC-type choices.
        spinner2.setOnItemSelectedListener(new SelectionListener(0, this));
        // Maps each RD service type name to its package name, built from two arrays by index.
        HashMap map = new HashMap();
        String[] stringArray = getResources().getStringArray(R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.NPRDserviceType)");
        String[] stringArray2 = getResources().getStringArray(R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray\u2026array.NPRDservicePackage)");
        List serviceTypeList = CollectionsKt.listOf(Arrays.copyOf(stringArray, stringArray.length));
        this.serviceTypes = new ArrayList(serviceTypeList);
        String[] stringArray3 = getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray\u2026.array.np_statusttOption)");
        List statusOptionList = CollectionsKt.listOf(Arrays.copyOf(stringArray3, stringArray3.length));
        ArrayList statusOptions = new ArrayList(statusOptionList);
        statusOptions.remove("All Type");
        int length = stringArray.length;
        // Loops over the type array length, so NPRDservicePackage needs at least as many entries
        // or the lookup throws ArrayIndexOutOfBoundsException. For types [A, B] and packages [pa,
        // pb] the map becomes {A=pa, B=pb}.
        for (int index = 0; index < length; index++) {
            map.put(stringArray[index], stringArray2[index]);
        }
        ArrayList serviceTypeItems = this.serviceTypes;
        SpinnerTextAdapter serviceAdapter = new SpinnerTextAdapter(this, serviceTypeItems);
        Spinner spinner3 = (Spinner) getCachedView(R.id.npserviceOption);
        Intrinsics.checkNotNull(spinner3);
        spinner3.setAdapter(serviceAdapter);
        ((Spinner) getCachedView(R.id.sp_trntype)).setVisibility(8);
        ((TableLayout) getCachedView(R.id.cardTable2)).setVisibility(8);
        ((TextView) getCachedView(R.id.buttoncustcap)).setVisibility(8);
        // Walks the package array to set the initial selection of the service spinner.
        int length2 = stringArray2.length;
        for (int index = 0; index < length2; index++) {
            if (getSharedPreferences(getString(R.string.np_selectedservies), 0).equals(stringArray2[index].toString())) {
                ((Spinner) getCachedView(R.id.npserviceOption)).setSelection(index);
            }
        }
        ((AutoCompleteTextView) getCachedView(R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 0));
        ((Spinner) getCachedView(R.id.npserviceOption)).setOnItemSelectedListener(new ServiceSelectionListener(this, map, 0));
        getEtAmount().addTextChangedListener(new MultiTextWatcher(this, 0));
        OtpStateObserver otpStateObserver = new OtpStateObserver(this, 0);
        // Observing with this activity as lifecycle owner delivers changes only while it is
        // started and removes the observer on destroy.
        this.networkLiveData.observe(this, otpStateObserver);
        View view = this.btnGenerateOtp;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            throw null;
        }
        // The generate button uses action 6 and the resend link action 7. These are the two
        // actions that check amount and bank before the OTP step.
        view.setOnClickListener(new AdharPayClickListener(this, 6));
        View view2 = this.tvResend;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            throw null;
        }
        view2.setOnClickListener(new AdharPayClickListener(this, 7));
        ((Button) getCachedView(R.id.buttonConfirm)).setOnClickListener(new AdharPayClickListener(this, 8));
        ((TextView) getCachedView(R.id.fivehundred)).setOnClickListener(new AdharPayClickListener(this, 9));
        ((TextView) getCachedView(R.id.thousand)).setOnClickListener(new AdharPayClickListener(this, 0));
        ((TextView) getCachedView(R.id.hundred)).setOnClickListener(new AdharPayClickListener(this, 1));
        ((TextView) getCachedView(R.id.txt_twothousand)).setOnClickListener(new AdharPayClickListener(this, 2));
        ((TextView) getCachedView(R.id.txt_threethousand)).setOnClickListener(new AdharPayClickListener(this, 3));
        ((TextView) getCachedView(R.id.txt_fivethousand)).setOnClickListener(new AdharPayClickListener(this, 4));
        // Method=1 is sent with an empty body, and ResponseHandler kind 11 receives the reply. The
        // dialog shown here stays until dismissProgressDialog is called.
        showProgressDialog(this);
        RequestBuilder requestBuilder = RequestFactory.create("https://api.service.example/NPWAPIWH/AEPS1Service.ashx?&Method=1");
        requestBuilder.priority = 2;
        requestBuilder.setBody("");
        requestBuilder.build().getAsString(new ResponseHandler(11, this));
        ((Button) getCachedView(R.id.npaepsaddmoney_btn)).setOnClickListener(new AdharPayClickListener(this, 5));
    }

    @Override
    public final void dismissProgressDialog() {
        // Calling this before any showProgressDialog throws from the getter rather than doing
        // nothing.
        if (getPleaseWaitDialog().isShowing()) {
            getPleaseWaitDialog().dismiss();
        }
    }
}
