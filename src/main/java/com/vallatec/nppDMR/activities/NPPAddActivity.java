/*
 * Builds a form with a bank spinner, account number, IFSC, recipient name and mobile fields, plus
 * search, submit and verify buttons, and drives it through the ApiRequester view model. onCreate
 * reads the NavData extra, taking the bank id and a JSON payload that supplies the customer mobile
 * and the verify charge. It then registers an observer on the view model's responseData, binds the
 * click and spinner callbacks, and finally requests the bank list. requestType is set just before
 * each request is sent, so it names the most recent call. finishWithResult clears the form and
 * returns RESULT_OK to the caller.
 */
package com.vallatec.nppDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import b.d_2;

import app.callback.ActivityValueProvider;
import app.callback.NppAddCallback;
import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.request.CustomerLoginRequest;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;

import org.json.JSONObject;

import app.model.MenuAction;

import app.selection.SpinnerSelectionHandler;

import viewmodel.ApiRequester;

import app.databinding.NppAddBinding;

import app.service.ServiceType;

import model.NavData;

public final class NPPAddActivity extends ParentActivity {
    public static final int DEFAULT_CODE;
    public NavData navData;
    /**
     * Creates the ApiRequester view model on the first getValue and caches it. The constructor
     * passes ActivityValueProvider instances 1, 0 and 2 as the store, factory and creation-extras
     * producers, in the order ViewModelLazy takes them.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts empty and is replaced in onCreate by the string form of the "bankID" navigation
     * parameter. A missing parameter yields the text "null", because String.valueOf on a null
     * object returns "null".
     */
    public String bankId;
    public final ArrayList bankList;
    /**
     * Reset to false in onCreate before the first request is sent.
     */
    public boolean isVerified;
    /**
     * Replaced in onCreate by the JSON parsed from the "data" navigation parameter; the "CMNO" and
     * "RVC" keys are read from it.
     */
    public JSONObject dataJson;
    /**
     * BANK while the onCreate request is the latest, OTP after generateOtp.
     */
    public MenuAction requestType;
    /**
     * Taken from "CMNO"; used to prefill etMobNo and to build the OTP request.
     */
    public String customerMobile;
    /**
     * Assigned only in onCreate, after every required view has been found; read through
     * getBinding.
     */
    public NppAddBinding binding;

    static {
        DEFAULT_CODE = 0;
    }

    public NPPAddActivity() {
        ActivityValueProvider factoryProducer = new ActivityValueProvider(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new ActivityValueProvider(this, 1), factoryProducer, new ActivityValueProvider(this, 2));
        this.bankId = "";
        this.bankList = new ArrayList();
        this.dataJson = new JSONObject();
        this.customerMobile = "";
    }

    /**
     * Resets the spinner and clears the four text fields. It then sets the result to -1
     * (Activity.RESULT_OK) before finish, so the launching screen receives it when this one
     * closes.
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
     * The request is built from the customer mobile and bank id captured in onCreate; before
     * onCreate both are still the empty strings set by the constructor.
     */
    public final void generateOtp() {
        this.requestType = MenuAction.OTP;
        String s = CustomerLoginRequest.buildGenerateOtpRequest(this.customerMobile, this.bankId);
        ApiRequester.sendRequest(getViewModel(), this, s, "NPP_GenerateOTP", ServiceType.DMR, false, 48);
    }

    /**
     * Calling this before onCreate assigns binding throws UninitializedPropertyAccessException.
     * The throw null after it is never reached and only satisfies the compiler.
     */
    public final NppAddBinding getBinding() {
        NppAddBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b;
    }

    public final ApiRequester getViewModel() {
        // The first call creates the view model in the activity's store; later calls return the
        // same instance.
        return (ApiRequester) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            String title = null;
            // Inflated without a parent; the root becomes the content view once the binding is
            // built.
            View rootView = layoutInflater.inflate(R.layout.activity_npp_add, null, false);
            // viewId always holds the id of the view being looked up. When a lookup returns null,
            // the nested ifs fall through and the error message below names exactly that view. For
            // example, if etIfsc is absent, the message ends with the resource name of
            // R.id.etIfsc.
            int viewId = R.id.btnSearch;
            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSearch);
            if (button != null) {
                viewId = R.id.btnSubmit;
                Button button1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
                if (button1 != null) {
                    viewId = R.id.btnVerify;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnVerify);
                    if (button2 != null) {
                        viewId = R.id.etAcNo;
                        SmartInputField field = (SmartInputField) ViewBindings.findChildViewById(rootView, R.id.etAcNo);
                        if (field != null) {
                            viewId = R.id.etIfsc;
                            SmartInputField field1 = (SmartInputField) ViewBindings.findChildViewById(rootView, R.id.etIfsc);
                            if (field1 != null) {
                                viewId = R.id.etMobNo;
                                SmartInputField field2 = (SmartInputField) ViewBindings.findChildViewById(rootView, R.id.etMobNo);
                                if (field2 != null) {
                                    viewId = R.id.etRecName;
                                    SmartInputField field3 = (SmartInputField) ViewBindings.findChildViewById(rootView, R.id.etRecName);
                                    if (field3 != null) {
                                        viewId = R.id.ivRefresh;
                                        ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRefresh);
                                        if (view1 != null) {
                                            // The root view itself is the ScrollView, so it is
                                            // cast rather than looked up.
                                            ScrollView view2 = (ScrollView) rootView;
                                            viewId = R.id.spBank;
                                            CommonSpinnerView view3 = (CommonSpinnerView) ViewBindings.findChildViewById(rootView, R.id.spBank);
                                            if (view3 != null) {
                                                viewId = R.id.tvCharge;
                                                TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCharge);
                                                if (view4 != null) {
                                                    this.binding = new NppAddBinding(view2, button, button1, button2, field, field1, field2, field3, view1, view3, view4);
                                                    setContentView(getBinding().rootView);
                                                    Intent intent = getIntent();
                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                    Serializable serializable;
                                                    // From API 33 the extra is read through d_2.j. On
                                                    // older versions getSerializableExtra is used, and
                                                    // any value under "NAV_DATA" that is not a NavData
                                                    // becomes null.
                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                        serializable = d_2.j(intent);
                                                    } else {
                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                        serializable = (NavData) (!(serializableExtra instanceof NavData) ? null : serializableExtra);
                                                    }
                                                    NavData navExtra = (NavData) serializable;
                                                    this.navData = navExtra;
                                                    // A missing NavData extra fails here with a
                                                    // NullPointerException, which the catch below passes
                                                    // on unchanged.
                                                    Intrinsics.checkNotNull(navExtra);
                                                    this.bankId = String.valueOf(navExtra.params.get("bankID"));
                                                    NavData navCheck = this.navData;
                                                    Intrinsics.checkNotNull(navCheck);
                                                    // If "data" is absent the text is "null", and new
                                                    // JSONObject("null") throws JSONException, which
                                                    // propagates through rethrow without wrapping.
                                                    String dataText = String.valueOf(navCheck.params.get("data"));
                                                    // A payload without "CMNO" gives the mobile "0".
                                                    String mobile = (this.dataJson = new JSONObject(dataText)).optString("CMNO", "0");
                                                    Intrinsics.checkNotNullExpressionValue(mobile, "optString(...)");
                                                    this.customerMobile = mobile;
                                                    NavData navTitle = this.navData;
                                                    // navData is non-null by this point, but a null
                                                    // title still concatenates, giving "null
                                                    // Beneficiaries".
                                                    setToolbarTitle((navTitle != null ? navTitle.title : title) + " Beneficiaries");
                                                    MutableLiveData liveData = getViewModel().responseData;
                                                    NppAddCallback callback = new NppAddCallback(this, 0);
                                                    // The observer is bound to this activity's
                                                    // lifecycle. Responses reach it only while the
                                                    // activity is at least started, and it is removed on
                                                    // destroy.
                                                    liveData.observe(this, new ObserverWrapper(callback, 0));
                                                    // With no "RVC" key, the charge shows as "0.00"
                                                    // after the rupee string.
                                                    getBinding().tvCharge.setText("A/c Verify Charge " + getString(R.string.app_rupees) + this.dataJson.optString("RVC", "0.00"));
                                                    getBinding().etMobNo.setText(this.customerMobile);
                                                    // NppAddCallback variants 1 to 4 go to the refresh
                                                    // icon and then the search, submit and verify
                                                    // buttons, in that order.
                                                    ClickBinder.bindClick(getBinding().ivRefresh, new NppAddCallback(this, 1));
                                                    ClickBinder.bindClick(getBinding().btnSearch, new NppAddCallback(this, 2));
                                                    ClickBinder.bindClick(getBinding().btnSubmit, new NppAddCallback(this, 3));
                                                    ClickBinder.bindClick(getBinding().btnVerify, new NppAddCallback(this, 4));
                                                    getBinding().spBank.setOnItemSelectedListener(new SpinnerSelectionHandler(2, this));
                                                    this.isVerified = false;
                                                    this.requestType = MenuAction.BANK;
                                                    // Sent last, after the observer and all listeners
                                                    // are in place and with requestType already set to
                                                    // BANK.
                                                    ApiRequester.sendRequest(getViewModel(), this, "<REQTYPE>NGBL</REQTYPE>", "NPP_GetBankList", ServiceType.DMR, false, 48);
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
            // Reached only when one of the nested lookups above returned null.
            String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
            throw new NullPointerException(message);
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only gives the catch block a
            // terminating statement.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, with no wrapping and no ClassCastException.
        throw (T) thrown;
    }
}
