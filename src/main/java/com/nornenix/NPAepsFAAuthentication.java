/*
 * Runs Aadhaar-based agent authentication through an external capture app. onCreate reads the
 * Aadhaar number, mobile number and method code from the intent. It fills a service spinner, whose
 * labels map to capture-app packages, and a KYC-type spinner. The confirm button, the spinners and
 * the dialogs hand off to listeners, and their results come back through onActivityResult. That
 * method checks RD service status (7006), launches fingerprint capture (7000), and turns a
 * fingerprint or face (100) result into HTML-escaped pidData shown in a confirmation dialog.
 * pidData, aadhaarNo, mobileNo and rdServicePackage are public state shared with those helpers,
 * and sendRequest posts a payload under the progress dialog.
 */
package com.nornenix;

import netrequest.RequestBuilder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import adapters.SimpleSpinnerAdapter;

import app.bridge.DispatchCallback;
import app.bridge.ResponseHandler;
import app.callback2.ActionClickListener;

import com.vallatec.R;

import config.ApiConfig;
import config.XmlParser;

import androidx.appcompat.app.AlertDialog;

import app.ui.AepsAuthCallback;
import app.ui.DevSettings;
import app.ui.SelectionListener;
import app.ui.ServiceSelectionListener;

import i7.j_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.math.RequestFactory;
import kotlin.collections.CollectionsKt;

public final class NPAepsFAAuthentication extends MainActivity {

    /**
     * Used as the target package of the fingerprint capture intent. Nothing in this class assigns
     * it after this initializer.
     */
    public String rdServicePackage = "";
    /**
     * These three codes tell results apart in onActivityResult: 7006 for service discovery, 7000
     * for fingerprint capture and 100 for face capture, matching the alert text shown for each.
     */
    public final int rdServiceRequestCode = 7006;
    public final int captureRequestCode = 100;
    public final int fingerprintRequestCode = 7000;

    public Spinner serviceOptionSpinner;

    public Spinner kycTypeSpinner;
    /**
     * Holds the raw capture output first and its HTML-escaped form after a successful capture. The
     * face path resets it to "" whenever the result is rejected.
     */
    public String pidData = "";
    public String aadhaarNo = "";
    public String mobileNo = "";
    public String authMethod = "";
    /**
     * Set in onCreate from the NPRDserviceType array and used as the service spinner's labels.
     */
    public ArrayList serviceTypeNames = new ArrayList();

    /**
     * Set in onCreate from npkyctypeid, in the same order as the labels from npkyctypeoption given
     * to the KYC spinner.
     */
    public ArrayList kycTypeIds = new ArrayList();

    public ProgressDialog pleaseWaitDialog;
    public static final int NO_FILTER = 0;

    public NPAepsFAAuthentication() {
    }

    @Override
    public final void showProgressDialog(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        try {
            this.pleaseWaitDialog = new ProgressDialog(c);
            getPleaseWaitDialog().show();
            if (getPleaseWaitDialog().getWindow() != null) {
                Window window = getPleaseWaitDialog().getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            getPleaseWaitDialog().setContentView(R.layout.npprogress_dialog);
            getPleaseWaitDialog().setIndeterminate(true);
            getPleaseWaitDialog().setCancelable(false);
            getPleaseWaitDialog().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, c, c.getResources().getString(R.string.nperror_occured));
        }
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();



    /**
     * Memoizes findViewById by id. A lookup that returns null is not stored, so later calls for
     * that id search the layout again.
     */
    public final View findViewCached(int viewId) {
        Integer key = viewId;
        View cachedView = (View) this.viewCache.get(key);
        if (cachedView == null) {
            View foundView = findViewById(viewId);
            if (foundView != null) {
                this.viewCache.put(key, foundView);
                return foundView;
            }
            return null;
        }
        return cachedView;
    }

    /**
     * The progress dialog is shown before the request is queued. params is appended to the query
     * string as given, cData goes in the "CData" entry, and the response string is passed to
     * ResponseHandler with code 12 and this activity.
     */
    public final void sendRequest(String params, String cData) {
        showProgressDialog(NPAepsFAAuthentication.this);
        RequestBuilder requestBuilder = RequestFactory.create("https://api.rechargegateway.example/NPWAPIWH/AEPS1Service.ashx?" + params);
        requestBuilder.priority = 2;
        requestBuilder.params.put("CData", cData);
        requestBuilder.contentType = "application/text";
        requestBuilder.build().getAsString(new ResponseHandler(12,NPAepsFAAuthentication.this));
    }

    // The digest is computed, but the returned options are fixed.
    public final String getPidOptions(String txnId) {
        // A null txnId throws at once. Otherwise it is only checked for null and does not appear
        // in the returned XML. The name "SHA256" must be known to the security provider, or the
        // NoSuchAlgorithmException is rethrown unchecked.
        Intrinsics.checkNotNullParameter(txnId, "txnId");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            byte[] bytes = "1000PYNNN".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(Base64.encodeToString(digest, 2), "encodeToString(hash, Base64.NO_WRAP)");
            return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT, which inserts line breaks in long output, unlike the NO_WRAP flag
     * (2) used in getPidOptions.
     */
    public final String base64Encode(String cData) {
        byte[] bytes = cData.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return Base64.encodeToString(bytes, 0);
    }

    /**
     * Throws if showProgressDialog has not run yet. dismissProgressDialog goes through this
     * getter, so dismissing before any show throws too.
     */
    public final ProgressDialog getPleaseWaitDialog() {
        ProgressDialog progressDialog = this.pleaseWaitDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
        throw null;
    }

    /**
     * Throws if called before onCreate has assigned the KYC spinner.
     */
    public final Spinner getKycTypeSpinner() {
        Spinner spinner = this.kycTypeSpinner;
        if (spinner != null) {
            return spinner;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spNPKYCType");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local names do not match the fields. resultType holds 100 (face), serviceRequestCode
        // holds 7006, and captureRequestCode holds 7000 (fingerprint).
        int resultType = this.captureRequestCode;
        int serviceRequestCode = this.rdServiceRequestCode;
        int captureRequestCode = this.fingerprintRequestCode;

        // -1 is Activity.RESULT_OK. Any other result ends here with an alert chosen by request
        // code, and unknown codes get the generic message.
        if (resultCode != -1) {
            if (requestCode == captureRequestCode) {
                MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Fingerprint capture failed! , please try again");
                return;
            }
            if (requestCode == serviceRequestCode) {
                MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Service Discovery Failed! , please try again");
                return;
            } else if (requestCode == resultType) {
                MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Face capture failed! , please try again");
                return;
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Something went wrong! , please try again");
                return;
            }
        }
        // Fingerprint result. With no data or no extras the method returns without any message.
        if (requestCode == captureRequestCode) {
            Bundle b2 = data != null ? data.getExtras() : null;
            if (b2 != null) {
                String response = "";
                pidData = b2.getString("PID_DATA", response);
                Intrinsics.checkNotNullExpressionValue(pidData, "b.getString(\"PID_DATA\", \"\")");
                // response is still "" at this point, so this comparison and the length check both
                // reject an empty PID_DATA.
                if(!pidData.equals(response) && pidData.length() != 0) {
                    try {
                        // The spaces inside this literal become part of the dialog message.
                        response = "Please Confirm Authentication \n                AadhaarNo : "+ aadhaarNo +"\n                MobileNo : " + mobileNo +"\n                 ";
                    } catch (NullPointerException it2) {
                        it2.printStackTrace();
                        MainActivity.showAlertDialog(R.drawable.nperror,NPAepsFAAuthentication.this,getResources().getString(R.string.nperror_occured));
                    }
                    // From here pidData holds HTML-escaped XML (for example, < becomes &lt;).
                    // Later readers get the escaped form, and escaping it again would
                    // double-encode it.
                    String NPFARDCI = TextUtils.htmlEncode(pidData);
                    Intrinsics.checkNotNullExpressionValue(NPFARDCI, "htmlEncode(NPFARDCI)");
                    pidData = NPFARDCI;
                    // Whatever is in eventContext.b is cast to AlertDialog and made cancelable.
                    // This path passes 1 to AepsAuthCallback, and the face path passes 0.
                    j_2 eventContext = new j_2(this);
                    eventContext.m(ApiConfig.dialogTitle);
                    eventContext.d(response);
                    eventContext.b(R.color.dialogInfoBackgroundColor);
                    eventContext.c(R.drawable.ic_dialog_info);
                    ((AlertDialog) eventContext.b).setCancelable(true);


                    eventContext.j(getString(R.string.dialog_ok_button));
                    eventContext.l(R.color.dialogInfoBackgroundColor);
                    eventContext.k();
                    eventContext.i(new AepsAuthCallback(this,1));
                    eventContext.n();
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Empty data capture , please try again");
                    return;
                }
            } else {
                return;
            }
        } else if (requestCode == serviceRequestCode) {
            // Service discovery result. Missing data returns silently, while missing extras show a
            // short toast.
            if (data == null) {
                return;
            }
            Bundle b = data.getExtras();
            if (b == null) {
                Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
                return;
            }
            String RD_SERVICE_INFO = b.getString("RD_SERVICE_INFO", "");
            // getString with a default gives "" when the key is absent. The NOTREADY check is
            // case-sensitive.
            if(RD_SERVICE_INFO!=null) {
                if (StringsKt.contains(RD_SERVICE_INFO, "NOTREADY", false)) {
                    MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, getString(R.string.nprdservicestatus));
                } else {
                    String RD_SERVICE_INFO2 = b.getString("RD_SERVICE_INFO", "");
                    // The key is read a second time here. An empty value shows the other RD
                    // service status message and does not launch capture.
                    if (RD_SERVICE_INFO2 == null || RD_SERVICE_INFO2.equals("") || RD_SERVICE_INFO2.length() == 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, getString(R.string.nprdservicestatusother));
                    } else {
                        try {
                            // The action is the standard RD service fingerprint capture action,
                            // pinned to rdServicePackage.
                            Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent1.setPackage(this.rdServicePackage);
                            try {
                                String PID_OPTIONS2 = b.getString("DEVICE_INFO", "");
                                Intrinsics.checkNotNullExpressionValue(PID_OPTIONS2, "b.getString(\"DEVICE_INFO\", \"\")");
                                // Cuts out the additional_info section; the result is not used.
                                if (StringsKt.contains(PID_OPTIONS2, "<additional_info>", false)) {
                                    // 17 is the length of "<additional_info>". If the closing tag
                                    // is missing, indexOf returns -1 and substring throws. The
                                    // catch below only logs that, so capture still goes ahead.
                                    String additionalInfo = PID_OPTIONS2.substring(StringsKt.indexOf(PID_OPTIONS2, "<additional_info>", 0, false) + 17);
                                    Intrinsics.checkNotNullExpressionValue(additionalInfo, "this as java.lang.String).substring(startIndex)");
                                    Intrinsics.checkNotNullExpressionValue(additionalInfo.substring(0, StringsKt.indexOf(additionalInfo, "</additional_info>", 0, false)), "this as java.lang.String…ing(startIndex, endIndex)");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // These options are written inline instead of coming from
                            // getPidOptions. The two strings differ in their count, type, format
                            // and posh attributes.
                            String PID_OPTIONS = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
                            intent1.putExtra("PID_OPTIONS", PID_OPTIONS);
                            // The capture result comes back under the fingerprint code, 7000, and
                            // PID_DATA is read in the branch above.
                            startActivityForResult(Intent.createChooser(intent1, "Select app for fingerprint capture"), captureRequestCode);
                        } catch (Exception e2) {
                            // Any failure to launch capture is only logged, and no alert is shown.
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } else if (requestCode == resultType && data != null) {
            Bundle b3 = data.getExtras();
            if (b3 != null) {
                this.pidData = "";
                String string = b3.getString("response", "");
                Intrinsics.checkNotNullExpressionValue(string, "b.getString(\"response\", \"\")");
                this.pidData = string;
                if (string.length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Empty data capture , please try again");
                } else {
                    // XmlParser.parseResponse gives a pair of code and info, or null if parsing
                    // fails. Only the code "0" leads to the confirmation dialog.
                    androidx.core.util.Pair parsedResult = XmlParser.parseResponse(this.pidData);
                    if (parsedResult != null) {
                        String Resp_code = (String) parsedResult.first;
                        String Resp_info = (String) parsedResult.second;
                        if ("0".equals(Resp_code)) {
                            String response = "";
                            try {
                                response = "Please Confirm Authentication \n                AadhaarNo : "+ aadhaarNo +"\n                MobileNo : " + mobileNo +"\n                 ";
                            } catch (NullPointerException it2) {
                                it2.printStackTrace();
                                MainActivity.showAlertDialog(R.drawable.nperror,NPAepsFAAuthentication.this,getResources().getString(R.string.nperror_occured));
                            }
                            // Only a result with code "0" is escaped and kept. Every other outcome
                            // resets pidData to "".
                            String npfardci = TextUtils.htmlEncode(this.pidData);
                            this.pidData = npfardci;
                            j_2 eventContext = new j_2(this);
                            eventContext.m(ApiConfig.dialogTitle);
                            eventContext.d(response);
                            eventContext.b(R.color.dialogInfoBackgroundColor);
                            eventContext.c(R.drawable.ic_dialog_info);
                            ((AlertDialog) eventContext.b).setCancelable(true);


                            eventContext.j(getString(R.string.dialog_ok_button));
                            eventContext.l(R.color.dialogInfoBackgroundColor);
                            eventContext.k();
                            eventContext.i(new AepsAuthCallback(this,0));
                            eventContext.n();

                        } else {
                            // Clears pidData so that no rejected capture stays in it, then shows
                            // the info text from the parsed response.
                            this.pidData = "";
                            MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, Resp_info);
                        }
                    } else {
                        this.pidData = "";
                        MainActivity.showAlertDialog(R.drawable.nperror, NPAepsFAAuthentication.this, "Failed to parse XML Data");
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With a live session, the session-close request is sent and DispatchCallback(14) gets the
        // result. In that case this method neither navigates nor finishes. Without a session it
        // goes straight home and finishes.
        if (ApiConfig.sessionActive && !ApiConfig.sessionId.equals("") ) {
            Log.e("TAG", "onBackPressed: Service Call" );
            callWebService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", NPAepsFAAuthentication.this, new DispatchCallback(14,NPAepsFAAuthentication.this));
        } else  {
            Log.e("TAG", "onBackPressed: Service Failed" );
            startActivity(new Intent(NPAepsFAAuthentication.this, NPHomePage.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aepsfaauthentication);
        final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        TextView MobileNumber = (TextView) findViewById(R.id.npet_mobile);
        TextView uidnumber = (TextView) findViewById(R.id.npet_uid);
        Button confirmbutton = (Button) findViewById(R.id.buttonConfirm);
        serviceOptionSpinner = (Spinner) findViewById(R.id.npserviceOption);
        View findViewById = findViewById(R.id.sp_np_kyc_type);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Spinner>(R.id.sp_np_kyc_type)");
        kycTypeSpinner = (Spinner) findViewById;
        Intent npaepsint = getIntent();
        // getStringExtra returns null for a missing extra, and String.valueOf turns that into the
        // text "null", which is then shown in the field.
        aadhaarNo = String.valueOf(npaepsint.getStringExtra("AANO"));
        mobileNo = String.valueOf(npaepsint.getStringExtra("Mob"));
        authMethod = String.valueOf(npaepsint.getStringExtra("Method"));
        // Only the values "10" and "11" show a notice, and any other method code shows nothing.
        if (authMethod.equals("10")) {
            MainActivity.showAlertDialog(R.drawable.ic_dialog_info,NPAepsFAAuthentication.this, "Agent 2FA Registration is pending");
        }
        if (Intrinsics.areEqual(authMethod, "11")) {
            MainActivity.showAlertDialog(R.drawable.ic_dialog_info, NPAepsFAAuthentication.this,"Agent 2FA Authentication is pending");
        }
        this.getKycTypeSpinner().setVisibility(View.VISIBLE);
        uidnumber.setText(aadhaarNo);
        MobileNumber.setText(mobileNo);
        HashMap serviceMap = new HashMap();

        String[] npmapserviceType = getResources().getStringArray(R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(npmapserviceType, "resources.getStringArray(R.array.NPRDserviceType)");
        String[] npmapservicePackage = getResources().getStringArray(R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(npmapservicePackage, "resources.getStringArray…array.NPRDservicePackage)");
        String[] npkyctypeoption = this.getResources().getStringArray(R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(npkyctypeoption, "resources.getStringArray(R.array.npkyctypeoption)");
        ;
        ArrayList npkyctype = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(npkyctypeoption, npkyctypeoption.length)));

        String[] npkyctypeoptionid = this.getResources().getStringArray(R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(npkyctypeoptionid, "resources.getStringArray(R.array.npkyctypeid)");
        ;
        kycTypeIds = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(npkyctypeoptionid, npkyctypeoptionid.length)));

        serviceTypeNames = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(npmapserviceType, npmapserviceType.length)));

        int length3 = npmapserviceType.length;
        // Maps each service label to the package at the same index. npmapservicePackage must be at
        // least as long as npmapserviceType, or this loop throws.
        for (int i2 = 0; i2 < length3; i2++) {
            Object obj = npmapserviceType[i2];
            Object obj2 = npmapservicePackage[i2];
            serviceMap.put(obj, obj2);
        }
        SimpleSpinnerAdapter spinnerAdapter = new SimpleSpinnerAdapter(NPAepsFAAuthentication.this, this.serviceTypeNames);
        Spinner spinner = this.serviceOptionSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(spinnerAdapter);
        Spinner spinner2 = this.serviceOptionSpinner;
        Intrinsics.checkNotNull(spinner2);
        // The first selected service comes from DevSettings.getDevValue, read before the selection
        // listener is attached.
        spinner2.setSelection(DevSettings.getDevValue(this));

        SimpleSpinnerAdapter spinnerAdapter2 = new SimpleSpinnerAdapter(NPAepsFAAuthentication.this, npkyctype);
        this.getKycTypeSpinner().setAdapter(spinnerAdapter2);
        this.getKycTypeSpinner().setOnItemSelectedListener(new SelectionListener(1,this));
        Spinner spinner3 = this.serviceOptionSpinner;
        Intrinsics.checkNotNull(spinner3);
        // ServiceSelectionListener receives the label-to-package map built above.
        spinner3.setOnItemSelectedListener(new ServiceSelectionListener(this,serviceMap,2));


        // The confirm button goes through ActionClickListener with code 4 and this activity.
        confirmbutton.setOnClickListener(new ActionClickListener(4,NPAepsFAAuthentication.this));

    }


    @Override
    public final void dismissProgressDialog() {
        if (getPleaseWaitDialog().isShowing()) {
            getPleaseWaitDialog().dismiss();
        }
    }

}
