/*
 * Runs a biometric cash-service screen: onCreate binds the form, fills the service,
 * transaction-type and KYC spinners from resources, attaches numbered click and selection
 * listeners and requests the bank list. Fingerprints are captured through a two-step exchange with
 * an RD service app: a discovery result reaches launchRdService, which starts the capture, and the
 * PID data comes back to onActivityResult, separately for customer and agent, with a face-capture
 * path for the customer. Captured data, OTP state, BIN, bank name and amount sit in public fields
 * shared with the listener and callback classes. submitAepsRequest and postAepsRequest send CData
 * to the service, and numbered handler objects receive the responses. toggleCaptureState,
 * updateOtpLayoutVisibility and updateOtpViews switch between the OTP and capture panels and reset
 * captures.
 */
package com.nornenix;

import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.MutableLiveData;

import com.nornenix.customEditTextView.NPCustomEditText;

import components.DropdownAdapter;
import app.adapter.BankAdapter;

import config.ApiConfig;
import core.ResponseParser;

import app.dispatch3.CallbackDispatcher;

import app.handler.CallbackHandler;

import app.ui.AepsClickListener;
import app.ui.AepsSpinnerListener;
import app.ui.BankItemClickListener;
import app.ui.DevSettings;
import app.ui.MultiTextWatcher;
import app.ui.OtpStateObserver;
import app.ui.PageWebClient;
import app.ui.ServiceSelectionListener;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.math.RequestFactory;

import netrequest.RequestBuilder;

import org.json.JSONObject;

import app.dispatch2.AppRepository;

import app.response.ResponseHandler;

import util.ValuePair;

public final class NPAeps extends MainActivity {
    public static final int DEFAULT_STATE = 0;
    // The same constant under the name the spinner listener reads.
    public static final int DEFAULT_FLAG = DEFAULT_STATE;
    /**
     * Set in onCreate from the launching intent's "isBack" boolean extra, false when the extra is
     * absent.
     */
    public boolean isBackNavigation;
    /**
     * Selects the PidOptions variant in launchRdService and buildPidOptionsXml: when true, the
     * trimmed OTP field text goes into the otp attribute; when false, otp is left empty.
     */
    public boolean otpRequired;
    public BankAdapter activeRequest;
    public String responseData;
    /**
     * Sent as the BIN field by submitAepsRequest; the constructor gives it a default that stays in
     * use until the field is reassigned.
     */
    public long binNumber;
    public String bankName;
    /**
     * After a successful fingerprint or face capture this holds the HTML-escaped capture result.
     * It is reset to "" by toggleCaptureState and on a rejected or unparsable face response.
     */
    public String customerCaptureData;
    /**
     * The agent's HTML-escaped PID data from the 7003 capture result, cleared together with the
     * customer data by toggleCaptureState.
     */
    public String agentCaptureData;
    /**
     * Request codes work in pairs: a successful result for 7001 (customer discovery) starts
     * capture with 7000, and one for 7002 (agent discovery) starts capture with 7003.
     * onActivityResult stores the PID data returned under 7000 and 7003.
     */
    public final int rdServiceRequestCode = 7001;
    public final int rdCaptureRequestCode = 7000;
    public final int agentRdServiceRequestCode = 7002;
    public final int agentRdCaptureRequestCode = 7003;
    public final int optionCodeOne = 1;
    public final int optionCodeTwo = 2;
    /**
     * Face capture result code; its "response" extra is parsed by ResponseParser rather than read
     * as PID_DATA.
     */
    public final int faceCaptureRequestCode = 100;
    /**
     * Replaced in onCreate by the NPRDserviceType names and used as the service spinner's items;
     * its order must match NPRDservicePackage for the type-to-package map.
     */
    public ArrayList serviceTypes = new ArrayList();
    /**
     * Observed by an OtpStateObserver registered in onCreate with this activity as lifecycle
     * owner; toggleCaptureState(false) posts FALSE to it.
     */
    public final MutableLiveData consentLiveData = new MutableLiveData();
    public final ArrayList pendingItems = new ArrayList();
    public String pendingAgentData = "";
    public String pendingCustomerData = "";
    public String pendingResponse = "";
    /**
     * Maps a view id to the view found for it, filled only by findCachedViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public Button generateOtpButton;
    public EditText otpEditText;
    public TextView resendTextView;
    public EditText amountEditText;
    public LinearLayout otpLayout;
    public LinearLayout captureLayout;
    /**
     * Package the fingerprint capture intent is restricted to in launchRdService.
     */
    public String fingerprintPackage = "";
    /**
     * Sent as the AMT field of submitAepsRequest as a JSON number, e.g. 500 becomes "AMT":500.
     */
    public int amount;
    public Spinner kycTypeSpinner;
    /**
     * KYC type ids from npkyctypeid, kept index-aligned with the names from npkyctypeoption that
     * fill kycTypeSpinner.
     */
    public ArrayList kycTypeIds = new ArrayList();
    /**
     * Replaced on every showProgressDialog call, so dismissProgressDialog acts only on the most
     * recently created dialog.
     */
    public ProgressDialog progressDialog2;

    public NPAeps() {
        this.responseData = "";
        // Default BIN used by submitAepsRequest until the field is reassigned.
        this.binNumber = 608112L;
        this.bankName = "";
        this.customerCaptureData = "";
        this.agentCaptureData = "";
    }

    /**
     * Shows a consent text (the agent's or the customer's, from the consent links of the form) in
     * a plain dialog the user closes with OK.
     */
    public final void showAgentConstDialog(String consentText) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(consentText)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public final void dismissProgressDialog() {
        // Goes through the checked getter, so calling this before any showProgressDialog throws
        // UninitializedPropertyAccessException instead of doing nothing.
        if (getProgressDialog2().isShowing()) {
            getProgressDialog2().dismiss();
        }
    }

    // Looks a view up once and keeps it for later calls.
    public final View findCachedViewById(int i) {
        View startup;
        Integer key = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = viewCache;
        View startup2 = (View) linkedHashMap.get(key);
        // On a cache miss the view is looked up and stored only if found.
        if (startup2 == null) {
            startup = findViewById(i);
            // A null result is not cached, so an id missing from the layout is searched again on
            // each call and returns null every time.
            if (startup != null) {
                linkedHashMap.put(Integer.valueOf(i), startup);
            } else {
                startup = null;
            }
        } else {
            startup = startup2;
        }
        return startup;
    }

    // The name the response callbacks use for findCachedViewById.
    public final View getCachedView(int i) {
        return findCachedViewById(i);
    }

    // The Kotlin synthetic-view name app.ui.AepsSpinnerListener uses for findCachedViewById.
    public final View _$_findCachedViewById(int i) {
        return findCachedViewById(i);
    }

    /**
     * Returns the amount field bound in onCreate; before that assignment it throws
     * UninitializedPropertyAccessException naming "etamt". The three getters below follow the same
     * rule for their fields.
     */
    public final EditText getAmountEditText() {
        EditText editText = this.amountEditText;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etamt");
        throw null;
    }

    public final LinearLayout getCaptureLayout() {
        LinearLayout linearLayout = this.captureLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
        throw null;
    }

    public final EditText getOtpEditText() {
        EditText editText = this.otpEditText;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etOtp");
        throw null;
    }

    public final ProgressDialog getProgressDialog2() {
        ProgressDialog progressDialog = this.progressDialog2;
        if (progressDialog != null) {
            return progressDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
        throw null;
    }

    // Takes the RD service discovery result and starts the fingerprint capture with the given request code.
    public final void launchRdService(Intent intent, int requestCode) {
        BaseBundle extras = intent.getExtras();
        String serviceInfo;
        String deviceInfo;
        String extractedData;
        // A result with no extras cannot carry RD service info, so only a toast is shown and no
        // capture starts.
        if (extras == null) {
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
            return;
        }
        String string = extras.getString("RD_SERVICE_INFO", "");
        if (string != null) {
            // A case-sensitive "NOTREADY" anywhere in RD_SERVICE_INFO means the device is not
            // ready, so an error alert is shown instead of launching capture.
            if (StringsKt.contains(string, "NOTREADY", false)) {
                String string2 = getString(com.vallatec.R.string.nprdservicestatus);
                MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, string2);
                return;
            }
            String rdServiceInfo = extras.getString("RD_SERVICE_INFO", "");
            // Empty service info (key absent or blank) gets a separate alert from the not-ready
            // case.
            if (rdServiceInfo == null || rdServiceInfo.equals("") || rdServiceInfo.length() == 0) {
                String string3 = getString(com.vallatec.R.string.nprdservicestatusother);
                MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, string3);
                return;
            }
            try {
                // Standard UIDAI RD service fingerprint capture action; the PID XML comes back in
                // the PID_DATA extra handled in onActivityResult.
                Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent2.setPackage(this.fingerprintPackage);
                try {
                    deviceInfo = extras.getString("DEVICE_INFO", "");
                    Intrinsics.checkNotNullExpressionValue(deviceInfo, "b.getString(\"DEVICE_INFO\", \"\")");
                    if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                        // 17 is the length of "<additional_info>", so the substring starts just
                        // after the opening tag and is then cut at the closing tag.
                        extractedData = deviceInfo.substring(StringsKt.indexOf(deviceInfo, "<additional_info>", 0, false) + 17);

                        Intrinsics.checkNotNullExpressionValue(extractedData, "this as java.lang.String).substring(startIndex)");
                        String valueWrapper = extractedData.substring(0, StringsKt.indexOf(extractedData, "</additional_info>", 0, false));

                        Intrinsics.checkNotNullExpressionValue(valueWrapper, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Requests one fingerprint (fCount="1") with a fixed txnId. The OTP variant
                // differs only in the otp attribute, filled from the trimmed OTP field.
                if (!this.otpRequired) {
                    serviceInfo = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
                } else {
                    String obj = StringsKt.trim(getOtpEditText().getText().toString()).toString();
                    serviceInfo = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + obj + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
                }

                intent2.putExtra("PID_OPTIONS", serviceInfo);
                // The chooser result returns to onActivityResult under requestCode, which is 7000
                // for customer or 7003 for agent as passed by onActivityResult.
                startActivityForResult(Intent.createChooser(intent2, "Select app for fingerprint capture"), requestCode);
            } catch (Exception e2) {
                // Any exception while building or starting the capture intent is only logged, and
                // the user sees no message.
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String htmlEncode;
        super.onActivityResult(requestCode, resultCode, intent);
        int i7 = this.faceCaptureRequestCode;
        int i8 = this.agentRdServiceRequestCode;
        int i9 = this.agentRdCaptureRequestCode;
        int i10 = this.rdServiceRequestCode;
        int i11 = this.rdCaptureRequestCode;
        // -1 is Activity.RESULT_OK. An OK result with a null intent or null extras matches no
        // inner branch and returns silently with no alert.
        if (resultCode == -1) {
            // Customer fingerprint capture: PID_DATA is stored, and the capture button turns green
            // only when the data is non-empty.
            if (requestCode == i11) {
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        String string = extras.getString("PID_DATA", "");
                        Intrinsics.checkNotNullExpressionValue(string, "b.getString(\"PID_DATA\", \"\")");
                        this.customerCaptureData = string;
                        // An empty PID_DATA leaves customerCaptureData as "", so a later submit
                        // sees no capture.
                        if (string.equals("") || this.customerCaptureData.length() == 0) {
                            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Empty data capture , please try again");
                            return;
                        }
                        // PID data is stored HTML-escaped, so "<PidData>" is kept as
                        // "&lt;PidData&gt;". Anything that reads customerCaptureData later gets
                        // the escaped form.
                        String encoded = TextUtils.htmlEncode(this.customerCaptureData);
                        Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPCURDCI)");
                        this.customerCaptureData = encoded;
                        ((TextView) findCachedViewById(com.vallatec.R.id.buttoncustcap)).setBackground(getDrawable(com.vallatec.R.drawable.np_edittext_greenbackground));
                        MainActivity.showAlertDialog(com.vallatec.R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.");
                        return;
                    }
                }
            } else if (requestCode == i10) {
                // Customer discovery finished: its extras drive the actual capture, which will
                // report back under rdCaptureRequestCode.
                if (intent != null) {
                    launchRdService(intent, i11);
                    return;
                }
            } else if (requestCode == i9) {
                // Agent capture mirrors the customer branch but writes agentCaptureData and does
                // not recolour the capture button.
                if (intent != null) {
                    BaseBundle extras2 = intent.getExtras();
                    if (extras2 != null) {
                        String string3 = extras2.getString("PID_DATA", "");
                        Intrinsics.checkNotNullExpressionValue(string3, "b.getString(\"PID_DATA\", \"\")");
                        this.agentCaptureData = string3;
                        if (string3.equals("") || this.agentCaptureData.length() == 0) {
                            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Empty data capture , please try again");
                            return;
                        }
                        htmlEncode = TextUtils.htmlEncode(this.agentCaptureData);
                        Intrinsics.checkNotNullExpressionValue(htmlEncode, "htmlEncode(NPAGTRDCI)");
                        this.agentCaptureData = htmlEncode;
                        MainActivity.showAlertDialog(com.vallatec.R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.");
                        return;
                    }
                }
            } else if (requestCode == i8) {
                // Agent discovery finished: capture starts with agentRdCaptureRequestCode so its
                // result lands in the agent branch above.
                if (intent != null) {
                    launchRdService(intent, i9);
                    return;
                }
            } else if (requestCode == i7 && intent != null) {
                BaseBundle extras3 = intent.getExtras();
                if (extras3 != null) {
                    this.customerCaptureData = "";
                    String string5 = extras3.getString("response", "");
                    Intrinsics.checkNotNullExpressionValue(string5, "b.getString(\"response\", \"\")");
                    this.customerCaptureData = string5;
                    // An empty response skips parsing and falls to the "Empty data capture" alert
                    // below.
                    if (string5.length() != 0) {
                        ValuePair parseResponse = ResponseParser.parseResponse(this.customerCaptureData);
                        if (parseResponse != null) {
                            String str = (String) parseResponse.first;
                            String str2 = (String) parseResponse.second;
                            // The parsed pair's first value is a status code and its second a
                            // message; any code other than "0" clears the capture and shows that
                            // message. For example, ("0", ...) keeps the escaped response and
                            // marks the button green.
                            if (!"0".equals(str)) {
                                this.customerCaptureData = "";
                                MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, str2);
                                return;
                            }
                            htmlEncode = TextUtils.htmlEncode(this.customerCaptureData);
                            Intrinsics.checkNotNullExpressionValue(htmlEncode, "htmlEncode(NPCURDCI)");
                            this.customerCaptureData = htmlEncode;
                            ((TextView) findCachedViewById(com.vallatec.R.id.buttoncustcap)).setBackground(getDrawable(com.vallatec.R.drawable.np_edittext_greenbackground));
                            MainActivity.showAlertDialog(com.vallatec.R.drawable.npsuccess, this, "Customer Face Data Access Successfully.");
                            return;
                        }
                        // A null parse result also discards the response, so no partial face data
                        // is kept.
                        this.customerCaptureData = "";
                        MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Failed to parse XML Data");
                        return;
                    }
                    MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Empty data capture , please try again");
                    return;
                }
            }
        } else if (requestCode == i11) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
        } else if (requestCode == i10) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Service Discovery Failed! , please try again");
        } else if (requestCode == i9) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
        } else if (requestCode == i8) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Service Discovery Failed! , please try again");
        } else if (requestCode == i7) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Face capture failed! , please try again");
        } else {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Something went wrong! , please try again");
        }
    }

    @Override
    public final void onBackPressed() {
        // With no active session or an empty session id, no close request is needed and the user
        // is sent straight to the home page with a slide-out animation.
        if (!ApiConfig.sessionActive || ApiConfig.sessionId.equals("")) {
            Log.e("TAG", "onBackPressed: Service Failed");
            startActivity(new Intent(this, NPHomePage.class));
            overridePendingTransition(com.vallatec.R.anim.pull_in_left, com.vallatec.R.anim.push_out_right);
            finish();
            return;
        }
        Log.e("TAG", "onBackPressed: Service Call");
        String sessionClosePayload = "<REQTYPE>NPWASC</REQTYPE>";
        String tokenStr = "NPWA_SessionClose";
        // With a live session, a session-close request is sent instead and the activity is not
        // finished here. Leaving the screen is left to the CallbackDispatcher that gets the
        // response.
        sendRequest(sessionClosePayload, tokenStr, this, new CallbackDispatcher(13, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All view lookups below depend on np_aeps; each checkNotNullExpressionValue throws if its
        // id is missing from that layout.
        setContentView(com.vallatec.R.layout.np_aeps);

        // Color.parseColor throws IllegalArgumentException if ApiConfig.themeColor is not a valid
        // colour string, and the action bar must exist or checkNotNull throws.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        EditText etmobileNumber = (EditText) findViewById(com.vallatec.R.id.npet_walletmobile);
        View findViewById = findViewById(com.vallatec.R.id.npet_walletamount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<EditText>(R.id.npet_walletamount)");
        this.amountEditText = (EditText) findViewById;
        View findViewById2 = findViewById(com.vallatec.R.id.etOtp);

        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<EditText>(R.id.etOtp)");
        this.otpEditText = (EditText) findViewById2;
        View findViewById3 = findViewById(com.vallatec.R.id.tvResend);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<TextView>(R.id.tvResend)");
        this.resendTextView = (TextView) findViewById3;
        View findViewById4 = findViewById(com.vallatec.R.id.llOTPView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<LinearLayout>(R.id.llOTPView)");
        this.otpLayout = (LinearLayout) findViewById4;
        View findViewById5 = findViewById(com.vallatec.R.id.llCaptureView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById<LinearLayout>(R.id.llCaptureView)");
        this.captureLayout = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(com.vallatec.R.id.btnGenerateOtp);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById<Button>(R.id.btnGenerateOtp)");
        this.generateOtpButton = (Button) findViewById6;
        this.kycTypeSpinner = (Spinner) findViewById(com.vallatec.R.id.sp_np_kyc_type);
        // KYC type names and ids come from two parallel arrays; a selection index in
        // kycTypeSpinner is meant to pick the id at the same index in kycTypeIds.
        String[] stringArray4 = getResources().getStringArray(com.vallatec.R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.npkyctypeoption)");
        String[] stringArray5 = (String[]) Arrays.copyOf(stringArray4, stringArray4.length);
        List<String> asList4 = CollectionsKt.listOf(stringArray5);
        ArrayList arrayList = new ArrayList(asList4);
        String[] stringArray6 = getResources().getStringArray(com.vallatec.R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(stringArray6, "resources.getStringArray(R.array.npkyctypeid)");
        String[] stringArray7 = (String[]) Arrays.copyOf(stringArray6, stringArray6.length);
        List<String> asList5 = CollectionsKt.listOf(stringArray7);
        ArrayList arrayList2 = new ArrayList(asList5);
        this.kycTypeIds = arrayList2;

        this.isBackNavigation = getIntent().getBooleanExtra("isBack", false);
        HashMap hashMap = new HashMap();
        String[] stringArray8 = getResources().getStringArray(com.vallatec.R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(stringArray8, "resources.getStringArray(R.array.NPRDserviceType)");
        // Type names and package names are paired by index. NPRDservicePackage must be at least as
        // long as NPRDserviceType, or the loop below throws ArrayIndexOutOfBoundsException.
        String[] nPRDservicePackage = getResources().getStringArray(com.vallatec.R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(nPRDservicePackage, "resources.getStringArray\u2026array.NPRDservicePackage)");
        String[] stringArray9 = (String[]) Arrays.copyOf(stringArray8, stringArray8.length);
        List<String> asList6 = CollectionsKt.listOf(stringArray9);
        this.serviceTypes = new ArrayList(asList6);
        String[] stringArray10 = getResources().getStringArray(com.vallatec.R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(stringArray10, "resources.getStringArray\u2026.array.np_statusttOption)");
        String[] stringArray11 = (String[]) Arrays.copyOf(stringArray10, stringArray10.length);
        List<String> asList7 = CollectionsKt.listOf(stringArray11);
        ArrayList arrayList3 = new ArrayList(asList7);
        // The transaction-type spinner reuses the status filter options without the "All Type"
        // entry.
        arrayList3.remove("All Type");
        int length = stringArray8.length;
        int i = 0;
        // Maps each RD service type to its package name.
        while (true) {
            // The loop fills the type-to-package map and then runs the setup in the else branch
            // once; it ends only through the return or a throw at the end of that branch.
            if (i < length) {
                String str = stringArray8[i];
                int i2 = i + 1;
                String str2 = nPRDservicePackage[i];
                hashMap.put(str, str2);
                i = i2;
            } else {
                ArrayList arrayList4 = this.serviceTypes;

                DropdownAdapter dropSpinner = new DropdownAdapter(this, arrayList4);

                Spinner spinner = (Spinner) findCachedViewById(com.vallatec.R.id.npserviceOption);
                Intrinsics.checkNotNull(spinner);
                spinner.setAdapter(dropSpinner);

                Spinner spinner2 = (Spinner) findCachedViewById(com.vallatec.R.id.npserviceOption);
                Intrinsics.checkNotNull(spinner2);
                // Restores the service spinner's starting position from DevSettings.getDevValue.
                spinner2.setSelection(DevSettings.getDevValue(this));
                DropdownAdapter dropSpinner2 = new DropdownAdapter(this, arrayList3);

                Spinner spinner3 = (Spinner) findCachedViewById(com.vallatec.R.id.sp_trntype);
                Intrinsics.checkNotNull(spinner3);

                spinner3.setAdapter(dropSpinner2);
                DropdownAdapter dropSpinner3 = new DropdownAdapter(this, arrayList);

                Spinner spinner4 = this.kycTypeSpinner;
                Intrinsics.checkNotNull(spinner4);

                spinner4.setAdapter(dropSpinner3);
                Spinner spinner5 = this.kycTypeSpinner;
                Intrinsics.checkNotNull(spinner5);

                // The int passed to each AepsSpinnerListener, AepsClickListener,
                // BankItemClickListener and ServiceSelectionListener selects which action that
                // listener runs, so each view gets its own code.
                AepsSpinnerListener dropSpinnerItemClick = new AepsSpinnerListener(this, 0);

                spinner5.setOnItemSelectedListener(dropSpinnerItemClick);
                ((AppCompatCheckBox) findCachedViewById(com.vallatec.R.id.chkAgentConsent)).setOnClickListener(new AepsClickListener(this, 0));
                ((AppCompatCheckBox) findCachedViewById(com.vallatec.R.id.chkCustomerConsent)).setOnClickListener(new AepsClickListener(this, 12));
                ((AutoCompleteTextView) findCachedViewById(com.vallatec.R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 1));

                // Receives the type-to-package map so a service selection can be matched to its
                // package.
                ServiceSelectionListener dropSpinnerSelectedListenerService = new ServiceSelectionListener(this, hashMap, 1);

                ((Spinner)findCachedViewById(com.vallatec.R.id.npserviceOption)).setOnItemSelectedListener(dropSpinnerSelectedListenerService);
                ((Spinner)findCachedViewById(com.vallatec.R.id.sp_trntype)).setOnItemSelectedListener(new AepsSpinnerListener(this, 1));
                ((TextView)findCachedViewById(com.vallatec.R.id.buttoncustcap)).setOnClickListener(new AepsClickListener(this, 13));
                ((Button)findCachedViewById(com.vallatec.R.id.buttonConfirm)).setOnClickListener(new AepsClickListener(this, 1));
                ((Button)findCachedViewById(com.vallatec.R.id.buttonReset)).setOnClickListener(new AepsClickListener(this, 2));
                ((TextView)findCachedViewById(com.vallatec.R.id.fivehundred)).setOnClickListener(new AepsClickListener(this, 3));
                ((TextView)findCachedViewById(com.vallatec.R.id.thousand)).setOnClickListener(new AepsClickListener(this, 4));
                ((TextView)findCachedViewById(com.vallatec.R.id.hundred)).setOnClickListener(new AepsClickListener(this, 5));
                ((TextView)findCachedViewById(com.vallatec.R.id.txt_twothousand)).setOnClickListener(new AepsClickListener(this, 6));
                ((TextView)findCachedViewById(com.vallatec.R.id.txt_threethousand)).setOnClickListener(new AepsClickListener(this, 7));
                ((TextView)findCachedViewById(com.vallatec.R.id.txt_fivethousand)).setOnClickListener(new AepsClickListener(this, 8));

                // Load the bank list.
                showProgressDialog(this);
                Log.e("TAG_BANK-->", "fetchBankList: ");
                // Bank list request (Method=1) with empty CData. The progress dialog shown just
                // above is left open when this request is sent, and ResponseHandler 12 receives
                // the reply.
                RequestBuilder request = RequestFactory.create("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?Method=1");
                request.priority = 2;
                request.params.put("CData", "");
                request.build().getAsString(new ResponseHandler(12, this));

                ((Button)findCachedViewById(com.vallatec.R.id.npaepsaddmoney_btn)).setOnClickListener(new AepsClickListener(this, 9));
                // Registered after the listeners and bound to this activity's lifecycle, so
                // consent updates reach OtpStateObserver only while the activity is active.
                OtpStateObserver consentObserver = new OtpStateObserver(this, 1);
                this.consentLiveData.observe(this, consentObserver);
                // The generate-OTP and resend views are required; if either field were null, setup
                // ends with UninitializedPropertyAccessException.
                Button button = this.generateOtpButton;
                if (button != null) {
                    button.setOnClickListener(new AepsClickListener(this, 10));
                    TextView textView = this.resendTextView;
                    if (textView != null) {
                        textView.setOnClickListener(new AepsClickListener(this, 11));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                    throw null;
                }
            }
        }
    }

    public final void postAepsRequest(String str, String str2) {
        showProgressDialog(this);

        // str is appended after "?" as the query string, so it must already be in key=value form,
        // and str2 goes out as the CData parameter.
        RequestBuilder request = RequestFactory.create("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?" + str);
        request.priority = 2;
        request.params.put("CData", str2);
        // Unlike the bank-list and submit requests, this one sets an explicit text content type.
        request.contentType = "application/text";

        // The progress dialog stays up when the request is sent; CallbackHandler 11 receives the
        // response.
        request.build().getAsString(new CallbackHandler(11, this));
    }

    public final void showAgentConst(String str) {
        Dialog dialog = new Dialog(this, com.vallatec.R.style.NPDialogAnimation);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(com.vallatec.R.layout.np_aeconstdialog);
        ((TextView) dialog.findViewById(com.vallatec.R.id.txt_edtagentconst)).setText(str);
        dialog.show();
    }

    @Override
    public final void showProgressDialog(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        try {
            // A new dialog is built on each call and shown before it is styled, so its window
            // exists when the background and layout are set.
            this.progressDialog2 = new ProgressDialog(c);
            getProgressDialog2().show();
            if (getProgressDialog2().getWindow() != null) {
                Window window = getProgressDialog2().getWindow();
                Intrinsics.checkNotNull(window);
                // ColorDrawable(0) is fully transparent, so only the npprogress_dialog layout is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            getProgressDialog2().setContentView(com.vallatec.R.layout.npprogress_dialog);
            getProgressDialog2().setIndeterminate(true);
            // Neither Back nor an outside touch can close the dialog, so it stays until
            // dismissProgressDialog runs.
            getProgressDialog2().setCancelable(false);
            getProgressDialog2().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, c, c.getResources().getString(com.vallatec.R.string.nperror_occured));
        }
    }

    public final void showReceiptWebView(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13) {
        // The WebView is created here and not added to any layout. PageWebClient 3 receives the
        // page-load events.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new PageWebClient(3, this));
        // Receipt rows in order: member (str), transaction id (str2), type (str3), date (str4),
        // bank (str5), customer number (str6), Aadhaar number (str7) and bank reference (str8).
        // The last rows are available balance (str13), status (str9), amount (str10), convenience
        // fee (str11) and total (str12).
        StringBuilder m = new StringBuilder("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">");
        m.append(str);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">");
        m.append(str2);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">");
        m.append(str3);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">");
        m.append(str4);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">");
        m.append(str5);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">");
        m.append(str6);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">");
        m.append(str7);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">");
        m.append(str8);
        // The available-balance row takes the last parameter, str13, although it comes before
        // status, amount and fees in the receipt.
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">");
        m.append(str13);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">");
        m.append(str9);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">");
        m.append(str10);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">");
        m.append(str11);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">");
        m.append(str12);
        m.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>");
        webView.loadDataWithBaseURL(null, m.toString(), "text/HTML", "UTF-8", null);
    }

    public final void submitAepsRequest() {
        // Switches back to the generate-OTP state and clears any typed OTP before the request is
        // built.
        updateOtpViews(false);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("SSNID", ApiConfig.ssnId);
            jSONObject.put("ASKEY", ApiConfig.askey);
            jSONObject.put("Method", "19");
            // UID and mobile number are read trimmed from their custom fields at submit time, not
            // from stored fields.
            jSONObject.put("UID", StringsKt.trim(String.valueOf(((NPCustomEditText) findCachedViewById(com.vallatec.R.id.npet_uid)).getText())).toString());
            jSONObject.put("CNO", StringsKt.trim(String.valueOf(((NPCustomEditText) findCachedViewById(com.vallatec.R.id.npet_mobile)).getText())).toString());
            // binNumber and amount go in as JSON numbers, while Method and TMD go in as strings.
            jSONObject.put("BIN", this.binNumber);
            jSONObject.put("BNM", this.bankName);
            jSONObject.put("AMT", this.amount);
            jSONObject.put("TMD", "31");
            jSONObject.put("LAT", ApiConfig.latitude);
            jSONObject.put("LNG", ApiConfig.longitude);
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonRequestDataObj.toString()");
            Charset charset = Charsets.UTF_8;
            byte[] getByteResponse = jSONObject2.getBytes(charset);

            Intrinsics.checkNotNullExpressionValue(getByteResponse, "this as java.lang.String).getBytes(charset)");
            // Flag 0 is Base64.DEFAULT, which wraps lines and so puts newlines inside the CData
            // value.
            String encodeToString = Base64.encodeToString(getByteResponse, 0);
            if (encodeToString == null) {
                MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Failed To Encode Data");
                return;
            }
            // The progress dialog is shown only after encoding succeeds, so an encode failure
            // leaves no dialog open.
            showProgressDialog(this);
            // Method 19 appears both in the URL and inside the encoded JSON. AppRepository 13
            // receives the response.
            RequestBuilder request = RequestFactory.create("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?&Method=19");
            request.priority = 2;
            request.params.put("CData", encodeToString);
            request.build().getAsString(new AppRepository(13, this));
        } catch (Exception e) {
            MainActivity.showAlertDialog(com.vallatec.R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void toggleCaptureState(boolean z) {
        // true adds a new MultiTextWatcher to the amount field on every call, so repeated true
        // calls stack watchers.
        if (z) {
            getAmountEditText().addTextChangedListener(new MultiTextWatcher(this, 1));
        } else {
            // postValue delivers FALSE to the consent observer later on the main thread, not
            // during this call.
            this.consentLiveData.postValue(Boolean.FALSE);
            // Hides the OTP panel and shows the capture panel, then the lines below repeat the
            // same switch.
            updateOtpLayoutVisibility(false);
            LinearLayout linearLayout = this.otpLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                getOtpEditText().getText().clear();
                getCaptureLayout().setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                throw null;
            }
        }
        ((TextView) findCachedViewById(com.vallatec.R.id.buttoncustcap)).setBackground(getDrawable(com.vallatec.R.drawable.np_edittext_background));
        // Both branches reset the capture button colour and clear both captures, so any toggle
        // forces fresh customer and agent captures.
        this.customerCaptureData = "";
        this.agentCaptureData = "";
    }

    public final void updateOtpLayoutVisibility(boolean z) {
        // The OTP panel and the capture panel are shown one at a time; both branches also clear
        // the OTP text.
        if (z) {
            LinearLayout linearLayout = this.otpLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                getOtpEditText().getText().clear();
                getCaptureLayout().setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
            throw null;
        }
        // false reverses the switch: the OTP panel is hidden and the capture panel shown again.
        LinearLayout linearLayout2 = this.otpLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
            getOtpEditText().getText().clear();
            getCaptureLayout().setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
        throw null;
    }

    public final void updateOtpViews(boolean z) {
        // Any typed OTP is cleared before the views switch, in both states.
        getOtpEditText().getText().clear();
        // true means an OTP has been requested: the OTP field, resend link and capture panel
        // appear, and the generate button is hidden.
        if (z) {
            Button button = this.generateOtpButton;
            if (button != null) {
                button.setVisibility(View.GONE);
                getOtpEditText().setVisibility(View.VISIBLE);
                TextView textView = this.resendTextView;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    getCaptureLayout().setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            throw null;
        }
        // false restores the generate-OTP state and also hides the capture panel, so capture is
        // unavailable until updateOtpViews(true) runs.
        Button button2 = this.generateOtpButton;
        if (button2 != null) {
            button2.setVisibility(View.VISIBLE);
            getOtpEditText().setVisibility(View.GONE);
            TextView textView2 = this.resendTextView;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
                getCaptureLayout().setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
        throw null;
    }

    public final String buildPidOptionsXml(String txnId) {
        // A null txnId throws here before any XML is built.
        Intrinsics.checkNotNullParameter(txnId, "txnId");

        // The encoded digest is computed but not used.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] getBytesOrdinal = "1000PYNNN".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(getBytesOrdinal, "this as java.lang.String).getBytes(charset)");
            byte[] digest2 = digest.digest(getBytesOrdinal);

            Intrinsics.checkNotNullExpressionValue(Base64.encodeToString(digest2, 2), "encodeToString(hash, Base64.NO_WRAP)");
        } catch (NoSuchAlgorithmException e) {
            // A NoSuchAlgorithmException from the digest lookup is rethrown unchecked, so the
            // method returns no XML in that case.
            throw new RuntimeException(e);
        }
        // Returns the same two PidOptions strings as launchRdService, chosen by otpRequired, with
        // the trimmed OTP field text in the otp attribute.
        if (!this.otpRequired) {
            return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
        }
        return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim(getOtpEditText().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
    }
}
