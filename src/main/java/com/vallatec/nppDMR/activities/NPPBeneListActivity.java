/*
 * Shows a sender's details and the list of saved recipients, and issues the follow-up requests for
 * that sender. onCreate builds the binding from the required views, reads the bank id and a JSON
 * payload from the NavData extra, and observes the ApiRequester view model's responseData. It then
 * renders the payload through populateBeneficiaries, registers an activity-result launcher and
 * binds the add-recipient click handlers. populateBeneficiaries fills beneficiaryList, the IMPS
 * and NEFT flags and the sender text views. fetchCustomer and checkCharge later read the sender
 * mobile back from tvSenderMobNo, so population must come first.
 */
package com.vallatec.nppDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BeneActionHandler;
import app.callback.BeneListSupplier;
import app.callback.NppBeneListHandler;
import app.callback.ObserverWrapper;

import app.callback2.ActionClickListener;

import app.dispatch.TaskDispatcher;

import b.d_2;

import app.npp.model.NppBeneficiary;

import app.npp.viewmodel.NppViewModel;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.npp.util.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.report.adapter.MultiTypeReportAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import app.request.CustomerLoginRequest;

import androidx.viewbinding.ViewBindings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppConstants;
import app.model.MenuAction;

import app.text.StringUtils;

import app.builder.BuilderAppender;

import app.databinding.ActivityBinding;

import app.service.ServiceType;

import viewmodel.ApiRequester;

import model.NavData;

public final class NPPBeneListActivity extends ParentActivity {
    public static final int DEFAULT_CODE;
    public NavData navData;
    /**
     * Creates the ApiRequester view model on the first getValue and caches it. BeneListSupplier
     * instances 1, 0 and 2 serve as the store, factory and creation-extras producers, in the order
     * ViewModelLazy takes them.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Set to FETCH by fetchCustomer and to CHECK by checkCharge, each time just before the request
     * is sent, so it names the latest call.
     */
    public MenuAction requestType;
    /**
     * Cleared and refilled on every populateBeneficiaries call; the adapter is handed this same
     * list object.
     */
    public final ArrayList beneficiaryList;
    /**
     * Must be set before checkCharge runs. That method reads its recipient number and fails with a
     * NullPointerException while this is null.
     */
    public NppBeneficiary selectedBeneficiary;
    /**
     * Recreated on each populateBeneficiaries call that ends with a non-empty list.
     */
    public MultiTypeReportAdapter adapter;
    public BottomSheetDialog dialog;
    public JSONObject dataJson;
    /**
     * This flag and neftEnabled are true only when the payload's "IMPS" or "NEFT" value is 1; a
     * missing key or any other number gives false.
     */
    public boolean impsEnabled;
    public boolean neftEnabled;
    /**
     * String form of the "bankID" navigation parameter, or "null" when that parameter is absent;
     * it goes into both the charge request and the customer-login request.
     */
    public String bankId;
    public String amountText;
    public String modeText;
    public String chargeText;
    /**
     * Registered during onCreate, as the Activity Result API requires registration before the
     * activity is started.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Assigned only in onCreate after all required views are found; read through getBinding.
     */
    public ActivityBinding binding;

    /** {@link #DEFAULT_CODE} under the name the list screen's callbacks read. */
    public static final int STATE_DEFAULT = 0;

    static {
        DEFAULT_CODE = 0;
    }

    public NPPBeneListActivity() {
        BeneListSupplier factoryProducer = new BeneListSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new BeneListSupplier(this, 1), factoryProducer, new BeneListSupplier(this, 2));
        this.dataJson = new JSONObject();
        this.beneficiaryList = new ArrayList();
        this.bankId = "";
        this.amountText = "";
        this.modeText = "";
        this.chargeText = "";
    }

    /**
     * Builds a tagged request string in a fixed order: bank id, then the sender mobile from
     * tvSenderMobNo, the selected recipient's number, the amount and the mode. The device name,
     * package name and device code held in AppConstants follow. For example, an amount of "500"
     * lands between the AMT tags. Both arguments must be non-null.
     */
    public final void checkCharge(String amount, String mode) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.requestType = MenuAction.CHECK;
        // Read from the displayed text, so it is the last "CMNO" value shown by
        // populateBeneficiaries, or "00/00" if the payload lacked it.
        String s = getBinding().tvSenderMobNo.getText().toString();
        NppBeneficiary beneficiary = this.selectedBeneficiary;
        Intrinsics.checkNotNull(beneficiary);
        String recipientNo = beneficiary.recipientNo;
        String s1 = this.bankId;
        Intrinsics.checkNotNullParameter(s, "mobNo");
        Intrinsics.checkNotNullParameter(s1, "bankID");
        String deviceName = AppConstants.selectedDeviceName;
        String pkg = AppConstants.selectedPackageName;
        String code = AppConstants.selectedDeviceCode;
        StringBuilder builder = StringUtils.newBuilder("<REQTYPE>NGTC</REQTYPE><BNKPP>", s1, "</BNKPP><CM>", s, "</CM><RNO>");
        BuilderAppender.appendAll(builder, recipientNo, "</RNO><AMT>", amount, "</AMT><MODE>");
        BuilderAppender.appendAll(builder, mode, "</MODE><LT>", deviceName, "</LT><LG>");
        String s2 = CommonUtils.appendAndBuild(builder, pkg, "</LG><GAC>", code, "</GAC>");
        ApiRequester.sendRequest(getViewModel(), this, s2, "NPP_GetTransactionCharge", ServiceType.DMR, false, 48);
    }

    /**
     * Sends the customer-login request built from the mobile shown in tvSenderMobNo and the stored
     * bank id, with requestType marked FETCH first.
     */
    public final void fetchCustomer() {
        this.requestType = MenuAction.FETCH;
        String s = CustomerLoginRequest.buildCustomerLoginRequest(getBinding().tvSenderMobNo.getText().toString(), this.bankId);
        ApiRequester.sendRequest(getViewModel(), this, s, "NPP_CustomerLogin", ServiceType.DMR, false, 48);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding; the
     * throw null is unreachable.
     */
    public final ActivityBinding getBinding() {
        ActivityBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final ApiRequester getViewModel() {
        return (ApiRequester) this.viewModelLazy.getValue();
    }

    /**
     * Rebuilds the screen state from a sender payload; clearing the list first keeps repeated
     * calls from duplicating entries.
     */
    public final void populateBeneficiaries(JSONObject stMSGObj) throws JSONException {
        Intrinsics.checkNotNullParameter(stMSGObj, "stMSGObj");
        ArrayList beneficiaryList = this.beneficiaryList;
        beneficiaryList.clear();
        Intrinsics.checkNotNullExpressionValue(stMSGObj.optString("RVC", "0.00"), "optString(...)");
        // For example, {"IMPS":1,"NEFT":0} enables IMPS only. A string "1" also counts, because
        // optInt coerces numeric strings.
        this.impsEnabled = stMSGObj.optInt("IMPS", 0) == 1;
        this.neftEnabled = stMSGObj.optInt("NEFT", 0) == 1;
        stMSGObj.optDouble("IMAXAMT", 0.0);
        stMSGObj.optDouble("IMIXAMT", 0.0);
        stMSGObj.optDouble("NMAXAMT", 0.0);
        stMSGObj.optDouble("NMIXAMT", 0.0);
        stMSGObj.optDouble("SPLITAMT", 0.0);
        // A missing "LIMIT", "CMNO" or "CNM" key shows "00/00" in the matching text view.
        getBinding().tvLimit.setText(stMSGObj.optString("LIMIT", "00/00"));
        getBinding().tvSenderMobNo.setText(stMSGObj.optString("CMNO", "00/00"));
        getBinding().tvSenderName.setText(stMSGObj.optString("CNM", "00/00"));
        // Only a payload carrying "RECP" reaches the list branch; without it, control falls to the
        // end and only the add-recipient layout is shown.
        if (stMSGObj.has("RECP")) {
            JSONArray array = CommonUtils.getJsonArray(stMSGObj, "RECP", "get(...)");
            int length = array.length();
            // getJSONObject throws JSONException if an element is not an object, and the method
            // declares that exception.
            for (int index = 0; index < length; index++) {
                JSONObject jsonObject = array.getJSONObject(index);
                if (jsonObject.length() > 0) {
                    String rNo;
                    String rName;
                    String bankId;
                    String rIfsc;
                    // Each non-empty element becomes an NppBeneficiary. RNO, RNM, BKID and RIFSC
                    // are read with optString, giving "" when missing, and each is followed by the
                    // value returned by CommonUtils.checkedOptString for RID, RMNO, RBNM and RACNO
                    // respectively. The final flag is true only when ASTATUS is 1.
                    beneficiaryList.add(new NppBeneficiary(rNo = jsonObject.optString("RNO"), CommonUtils.checkedOptString(rNo, "optString(...)", jsonObject, "RID", "optString(...)"), rName = jsonObject.optString("RNM"), CommonUtils.checkedOptString(rName, "optString(...)", jsonObject, "RMNO", "optString(...)"), bankId = jsonObject.optString("BKID"), CommonUtils.checkedOptString(bankId, "optString(...)", jsonObject, "RBNM", "optString(...)"), rIfsc = jsonObject.optString("RIFSC"), CommonUtils.checkedOptString(rIfsc, "optString(...)", jsonObject, "RACNO", "optString(...)"), jsonObject.optInt("ASTATUS", 0) == 1));
                } else {
                    // An empty element shows the add-recipient layout and hides the list, but the
                    // block after the loop reverses this once at least one entry was added. For
                    // example, RECP = [{…}, {}, {…}] ends with two beneficiaries and the list
                    // visible.
                    getBinding().llAddBene.setVisibility(View.VISIBLE);
                    getBinding().rvList.setVisibility(View.GONE);
                }
            }
            // With an empty RECP array neither branch runs, so the views keep the visibility they
            // already had.
            if (!beneficiaryList.isEmpty()) {
                getBinding().llAddBene.setVisibility(View.GONE);
                getBinding().ivAddBene.setVisibility(View.VISIBLE);
                getBinding().rvList.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are attached each time, so the RecyclerView
                // shows the list just built.
                this.adapter = new MultiTypeReportAdapter(this, beneficiaryList, new BeneActionHandler(0, this));
                RecyclerView recycler = getBinding().rvList;
                recycler.setHasFixedSize(false);
                recycler.setLayoutManager(new LinearLayoutManager(this));
                recycler.setAdapter(this.adapter);
            }
            return;
        }
        // Reached only when "RECP" is absent.
        getBinding().llAddBene.setVisibility(View.VISIBLE);
        getBinding().ivAddBene.setVisibility(View.GONE);
        getBinding().rvList.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            String title = null;
            View rootView = layoutInflater.inflate(R.layout.activity_npp_bene_list, null, false);
            // viewId tracks the view being sought at each step, so the error message below names
            // the first required view that the layout lacks.
            int viewId = R.id.ivAddBene;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddBene);
            if (view1 != null) {
                viewId = R.id.llAddBene;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAddBene);
                if (layout != null) {
                    LinearLayout layout1 = (LinearLayout) rootView;
                    viewId = R.id.rvList;
                    RecyclerView view2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
                    if (view2 != null) {
                        viewId = R.id.tvLimit;
                        TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLimit);
                        if (view3 != null) {
                            viewId = R.id.tvRemaining;
                            // tvRemaining and tvUsed must exist in the layout, but they are not
                            // kept in the binding.
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemaining) != null) {
                                viewId = R.id.tvSenderMobNo;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSenderMobNo);
                                if (view4 != null) {
                                    viewId = R.id.tvSenderName;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSenderName);
                                    if (view5 != null) {
                                        viewId = R.id.tvUsed;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvUsed) != null) {
                                            this.binding = new ActivityBinding(layout1, view1, layout, view2, view3, view4, view5);
                                            setContentView(getBinding().rootView);
                                            Intent intent = getIntent();
                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                            Serializable serializable;
                                            // From API 33 the extra is read through d_2.j. Older
                                            // versions use getSerializableExtra, and any value
                                            // under "NAV_DATA" that is not a NavData becomes null.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                serializable = d_2.j(intent);
                                            } else {
                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                serializable = (NavData) (!(serializableExtra instanceof NavData) ? null : serializableExtra);
                                            }
                                            NavData navExtra = (NavData) serializable;
                                            this.navData = navExtra;
                                            // A missing NavData extra fails here with a
                                            // NullPointerException, passed on unchanged by the
                                            // catch below.
                                            Intrinsics.checkNotNull(navExtra);
                                            this.bankId = String.valueOf(navExtra.params.get("bankID"));
                                            NavData nav = this.navData;
                                            setToolbarTitle((nav != null ? nav.title : title) + " Beneficiaries");
                                            ViewModelStore store = getViewModelStore();
                                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                            Intrinsics.checkNotNullParameter(factory, "factory");
                                            ViewModelProvider provider = new ViewModelProvider(store, factory, creationExtras);
                                            KClass modelClass = Reflection.getOrCreateKotlinClass(NppViewModel.class);
                                            // getQualifiedName returns null for local and
                                            // anonymous classes, which cannot be keyed this way.
                                            String modelClassName = modelClass.getQualifiedName();
                                            if (modelClassName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            // The key matches the default key
                                            // ViewModelProvider.get(Class) uses, so this returns
                                            // the same NppViewModel instance a by-class lookup in
                                            // this activity's store would.
                                            NppViewModel nppViewModel = (NppViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName), NppViewModel.class);
                                            NavData navCheck = this.navData;
                                            Intrinsics.checkNotNull(navCheck);
                                            String dataText = String.valueOf(navCheck.params.get("data"));
                                            // An absent "data" parameter becomes the text "null",
                                            // and parsing it throws JSONException.
                                            this.dataJson = new JSONObject(dataText);
                                            MutableLiveData liveData = getViewModel().responseData;
                                            NppBeneListHandler handler = new NppBeneListHandler(this, 0);
                                            // The observer is bound to this activity's lifecycle,
                                            // so it receives updates only while started and is
                                            // removed on destroy.
                                            liveData.observe(this, new ObserverWrapper(handler, 1));
                                            // The first render uses the payload passed in, without
                                            // any network request.
                                            populateBeneficiaries(this.dataJson);
                                            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
                                            // TaskDispatcher variant 2 receives the result of any
                                            // activity started through this launcher.
                                            this.activityLauncher = registerForActivityResult(contract, new TaskDispatcher(2, this));
                                            View addBene = getBinding().ivAddBene;
                                            NppBeneListHandler handler2 = new NppBeneListHandler(this, 2);
                                            addBene.setOnClickListener(new ActionClickListener(14, handler2));
                                            View addBene2 = getBinding().ivAddBene;
                                            NppBeneListHandler handler3 = new NppBeneListHandler(this, 3);
                                            addBene2.setOnClickListener(new ActionClickListener(14, handler3));
                                            View llAddBene = getBinding().llAddBene;
                                            NppBeneListHandler handler4 = new NppBeneListHandler(this, 4);
                                            llAddBene.setOnClickListener(new ActionClickListener(14, handler4));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups returned null.
            String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
            throw new NullPointerException(message);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only ends the catch block for the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable propagates unchanged,
        // without wrapping or ClassCastException.
        throw (T) thrown;
    }
}
