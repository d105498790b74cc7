/*
 * Adds a money-transfer beneficiary. onCreate binds eleven views, reads SPTP, bankID and a JSON
 * data string from the NavData in the intent, shows the verify charge and the customer mobile
 * number, wires the buttons and the bank spinner to BeneficiaryActionHandler and
 * SpinnerItemListener, and requests the bank list. Every request goes through one lazily created
 * ApiRequester and sets actionType just before it is sent (BANK, OTP or VERIFY); all replies
 * return to the single resultLiveData observer registered in onCreate. verifyBeneficiary builds an
 * XML-tagged request from form values, the screen's stored fields and the device fields in
 * AppConstants. finishWithResult clears the form and closes the screen with RESULT_OK.
 */
package com.vallatec.commonDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.service.ServiceType;

import app.util.StringBuilders;

import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import compat.IntentExtras;

import databinding.DmrCmnAddBinding;

import app.dmr.beneficiary.ActivityValueSupplier;
import app.dmr.beneficiary.BeneficiaryActionHandler;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.SpinnerItemListener;

import app.model.AppConstants;
import app.model.MenuAction;

import model.NavData;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.CustomerLoginRequest;

import app.text.StringUtils;

import app.npp.util.CommonUtils;

import viewmodel.ApiRequester;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;

public final class DMRCMNAddActivity extends ParentActivity {

    public static final int $stable = 0;
    /** The same 0 as $stable, under the name the screen's callbacks read. */
    public static final int REQUEST_CODE = 0;

    /**
     * Set once in onCreate after all eleven required views are found; getBinding throws until
     * then.
     */
    public DmrCmnAddBinding binding;
    /**
     * Set to BANK, OTP or VERIFY just before the matching request is sent.
     */
    public MenuAction actionType;

    public NavData navData;
    /**
     * Cleared right before the bank list request in onCreate.
     */
    public boolean isBankListLoaded;
    /**
     * Lazily creates the ApiRequester; the three ActivityValueSupplier instances supply, in that
     * order, the view model store, the factory and the creation extras.
     */
    public final ViewModelLazy apiRequester$delegate;

    /**
     * Filled from the SPTP param in onCreate; String.valueOf turns a missing key into the text
     * null.
     */
    public String sptp;
    /**
     * Filled from the bankID param in onCreate and sent as BNKPP in the verify request.
     */
    public String bankGateway;

    public final ArrayList items;
    /**
     * Parsed from the data param; supplies the mobile number (CMNO) and the verify charge (RVC).
     */
    public JSONObject responseJson;

    /**
     * Taken from CMNO in the data JSON, or "0" when that key is absent.
     */
    public String mobileNo;

    /**
     * Gives every string and JSON field a non-null default so the null checks in verifyBeneficiary
     * pass even before onCreate fills them.
     */
    public DMRCMNAddActivity() {
        ViewModelLazy viewModel$delegate;
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ApiRequester.class),
                new ActivityValueSupplier(this, 1),
                new ActivityValueSupplier(this, 0),
                new ActivityValueSupplier(this, 2));
        apiRequester$delegate = viewModel$delegate;
        this.sptp = "";
        this.bankGateway = "";
        this.items = new ArrayList();
        this.responseJson = new JSONObject();
        this.mobileNo = "";
    }

    /**
     * Resets the bank spinner and the four text fields, then sets result -1 (RESULT_OK) before
     * finishing, so the caller sees success.
     */
    public final void finishWithResult() {
        getBinding().spBank.reset();
        getBinding().etAcNo.clearText();
        getBinding().etIfsc.clearText();
        getBinding().etRecName.clearText();
        getBinding().etMobNo.clearText();
        setResult(-1);
        finish();
    }

    /**
     * Arguments map to BKID, BN, ACNO, IFSC, OTP and OTPREF in that order; only bankID and otpRef
     * are checked, and the others pass through xmlText, which leaves null as null.
     */
    public final void verifyBeneficiary(String str, String str2, String str3, String str4, String str5, String str6) {

        Intrinsics.checkNotNullParameter(str, "bankID");
        Intrinsics.checkNotNullParameter(str6, "otpRef");

        actionType = MenuAction.VERIFY;

        String mobNo = this.mobileNo;
        String sptp = this.sptp;
        String param = this.bankGateway;

        // These throw NullPointerException if any of the three fields was set to null after
        // construction.
        Intrinsics.checkNotNullParameter(mobNo, "mobNo");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        Intrinsics.checkNotNullParameter(param, "bankGateway");

        // Static device values go into LT, LG and GAC without encoding, as do sptp and
        // bankGateway.
        String device = AppConstants.selectedDeviceName;
        String packageName = AppConstants.selectedPackageName;
        String imei = AppConstants.selectedDeviceCode;

        // Elements come out as REQTYPE (fixed DMRVB), SPTP, BNKPP, BKID, CM, BN, ACNO, IFSC, TMOD
        // (fixed APP), an empty PID, OTPREF, OTP, KYCTYPE (fixed 0), LT, LG, GAC.
        StringBuilder builder = StringUtils.joinParts("<REQTYPE>DMRVB</REQTYPE><SPTP>",
                sptp,
                "</SPTP><BNKPP>",
                param,
                "</BNKPP><BKID>");
        StringBuilders.appendParts(builder, xmlText(str), "</BKID><CM>", xmlText(mobNo), "</CM><BN>");
        StringBuilders.appendParts(builder, xmlText(str2), "</BN><ACNO>", xmlText(str3), "</ACNO><IFSC>");
        StringBuilders.appendParts(builder, xmlText(str4), "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF>", xmlText(str6), "</OTPREF><OTP>");
        StringBuilders.appendParts(builder, xmlText(str5), "</OTP><KYCTYPE>0</KYCTYPE><LT>", device, "</LT><LG>");
        String request = CommonUtils.appendAll(builder, packageName, "</LG><GAC>", imei, "</GAC>");

        // Sent as DMRCMN_VerifyBeneficiary with the APP service type; the reply reaches the
        // observer with actionType VERIFY.
        ApiRequester.request(getViewModel(), this, request, "DMRCMN_VerifyBeneficiary", ServiceType.APP, false, 48);
    }

    /**
     * Builds the request from the same mobile number, sptp and bankGateway that verifyBeneficiary
     * uses, and sends it as DMRCMN_GenerateOTP.
     */
    public final void generateOtp() {
        actionType = MenuAction.OTP;

        ApiRequester.request(getViewModel(), this,
                CustomerLoginRequest.build(mobileNo, sptp, bankGateway),
                "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    /**
     * Opens the OTP dialog; the listener gets the entered OTP (add or verify confirmation) or the
     * resend request.
     */
    public final void requestOtp(app.ui2.OtpCallback listener) {
        showOtpDialog(listener);
    }

    public final DmrCmnAddBinding getBinding() {
        DmrCmnAddBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates the view model through the suppliers; later calls return the same
     * instance.
     */
    public final ApiRequester getViewModel() {
        return (ApiRequester) this.apiRequester$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and bind its views; a missing view ends in the exception below.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_dmrcmnadd, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first required view not found.
        int missingId = R.id.btnSearch;
        Button searchButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSearch);
        if (searchButton != null) {
            missingId = R.id.btnSubmit;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (submitButton != null) {
                missingId = R.id.btnVerify;
                Button verifyButton = (Button) ViewBindings.findChildViewById(view, R.id.btnVerify);
                if (verifyButton != null) {
                    missingId = R.id.etAcNo;
                    SmartInputField acNoField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAcNo);
                    if (acNoField != null) {
                        missingId = R.id.etIfsc;
                        SmartInputField ifscField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etIfsc);
                        if (ifscField != null) {
                            missingId = R.id.etMobNo;
                            SmartInputField mobNoField = (SmartInputField) ViewBindings.findChildViewById(view,
                                    R.id.etMobNo);
                            if (mobNoField != null) {
                                missingId = R.id.etRecName;
                                SmartInputField recNameField = (SmartInputField) ViewBindings.findChildViewById(view,
                                        R.id.etRecName);
                                if (recNameField != null) {
                                    missingId = R.id.ivRefresh;
                                    ImageView refreshView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRefresh);
                                    if (refreshView != null) {
                                        // The inflated root is itself the ScrollView, so it is
                                        // cast rather than looked up.
                                        ScrollView rootView = (ScrollView) view;
                                        missingId = R.id.spBank;
                                        CommonSpinnerView bankSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                R.id.spBank);
                                        if (bankSpinner != null) {
                                            missingId = R.id.tvCharge;
                                            TextView chargeView = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvCharge);
                                            if (chargeView != null) {
                                                this.binding = new DmrCmnAddBinding(rootView, searchButton, submitButton,
                                                        verifyButton, acNoField, ifscField, mobNoField, recNameField,
                                                        refreshView, bankSpinner, chargeView);
                                                setContentView(getBinding().rootView);
                                                Intent intent = getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                                                // NAV_DATA is read differently from Android 13 (API 33) on.
                                                Serializable serializable;
                                                // From API 33 on the IntentExtras helper reads the
                                                // extra; below it, a value of any other type becomes
                                                // null.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    serializable = IntentExtras.getSerializable(intent);
                                                } else {
                                                    Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                    serializable = !(serializableExtra instanceof NavData) ? null
                                                            : serializableExtra;
                                                }
                                                this.navData = (NavData) serializable;

                                                // Throws if NAV_DATA was absent or of the wrong
                                                // type, before any param is read.
                                                Intrinsics.checkNotNull(this.navData);

                                                Object value = navData.params.get("SPTP");
                                                this.sptp = String.valueOf(value);

                                                Object value2 = navData.params.get("bankID");
                                                this.bankGateway = String.valueOf(value2);

                                                JSONObject jSONObject;
                                                try {
                                                    // A missing data param becomes the text null, which
                                                    // JSONObject rejects with a JSONException because it
                                                    // is not an object.
                                                    jSONObject = new JSONObject(String.valueOf(navData.params.get("data")));
                                                } catch (JSONException e) {
                                                    // sneakyThrow rethrows the JSONException unchanged,
                                                    // so onCreate fails with it rather than continuing
                                                    // without responseJson.
                                                    throw sneakyThrow(e);
                                                }
                                                this.responseJson = jSONObject;
                                                String optString = jSONObject.optString("CMNO", "0");
                                                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                                                this.mobileNo = optString;

                                                // A title of Money Transfer gives Money Transfer
                                                // Beneficiaries.
                                                setToolbarTitle(this.navData.title + " Beneficiaries");

                                                // Registered before any request is sent, so the bank
                                                // list reply below is handled by
                                                // BeneficiaryActionHandler.
                                                getViewModel().resultLiveData.observe(this, new ObserverWrapper(new BeneficiaryActionHandler(this, 4), 27));

                                                TextView textView = getBinding().tvCharge;
                                                String string = getString(R.string.app_rupees);

                                                // With no RVC key the text becomes A/c Verify
                                                // Charge, the app_rupees string, then 0.00.
                                                textView.setText("A/c Verify Charge " + string + this.responseJson.optString("RVC", "0.00"));
                                                getBinding().etMobNo.setText(this.mobileNo);

                                                // Handler kinds 0, 1, 2 and 3 go to refresh, search,
                                                // submit and verify respectively.
                                                ClickBinder.bind(getBinding().ivRefresh, new BeneficiaryActionHandler(this, 0));
                                                ClickBinder.bind(getBinding().btnSearch, new BeneficiaryActionHandler(this, 1));
                                                ClickBinder.bind(getBinding().btnSubmit, new BeneficiaryActionHandler(this, 2));

                                                Button btnVerify = getBinding().btnVerify;
                                                // The verify button is GONE (8) when sptp equals
                                                // "25" and VISIBLE (0) otherwise.
                                                btnVerify.setVisibility(Intrinsics.areEqual(this.sptp, "25") ? 8 : 0);

                                                ClickBinder.bind(getBinding().btnVerify, new BeneficiaryActionHandler(this, 3));
                                                getBinding().spBank.setOnItemSelectedListener(new SpinnerItemListener(6, this));
                                                // Clears the loaded flag and sets BANK before the
                                                // fixed DMRGBL request, so the observer reads the
                                                // reply as the bank list.
                                                this.isBankListLoaded = false;
                                                this.actionType = MenuAction.BANK;
                                                ApiRequester.request(getViewModel(), this, "<REQTYPE>DMRGBL</REQTYPE>", "DMRCMN_GetBankList", ServiceType.APP, false, 48);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing view's ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Encodes a value for use as XML element text.
    private static String xmlText(String value) {
        // A null value is returned as null instead of being encoded; otherwise markup characters
        // are escaped, so A&B becomes A&amp;B.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
