/*
 * Runs the prepaid recharge screen: onCreate inflates the layout, binds its views into
 * prepaidBinding, reads the NavData extra for the title, starts a load coroutine, observes the
 * view model's response and wires the mobile-number watcher and the four click handlers. When any
 * of the three plan API flags in UserPrefs is set, onCreate also asks for the circle list, with
 * requestMode switched to CIRCLE first. The visibility helpers and onOperatorSelected reveal the
 * operator, amount, circle and plan controls, and resetOperatorSelection clears them again. The
 * four static parsers turn different plan-answer JSON shapes into one form, an insertion-ordered
 * map from category name to a list of PlanItem.
 */
package com.vallatec.activity;

import app.actions.LoadAction;
import app.actions.PrepaidCallbacks;
import app.actions.PrepaidProvider;

import app.report.adapter2.OperatorPicker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import viewmodel.ApiRequester;

import app.async.HexFormatter;
import app.async.LoadCoroutine;

import binding.DatePickerCallback;

import app.callback.ObserverWrapper;

import kotlin.collections.ArraysKt;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.preference.AppDatabase;

import compat.NavDataExtras;

import kotlinx.coroutines.BuildersKt;

import app.dispatch2.AppRepository;
import app.dispatch2.TaggedHolder;

import images.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.data.CustomerInfo;
import model.NavData;
import app.data.PlanItem;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.UserPrefs;

import app.ui2.PlansBottomSheet;

import app.service.ServiceType;

import app.ui.MultiTextWatcher;
import app.ui.PageWebClient;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * All screen state lives in public fields; prepaidBinding stays null until onCreate assigns it.
 */
public final class Prepaid extends ParentActivity {

    public static final int DEFAULT_INDEX = 0;
    /** The same constant under the name PrepaidCallbacks reads. */
    public static final int FIXED_INDEX = DEFAULT_INDEX;
    public DatePickerCallback prepaidBinding;
    /**
     * Operator ids for which onOperatorSelected hides rgTopScheme, matched by exact string
     * equality through ArraysKt.contains.
     */
    public final String[] restrictedOperatorCodes = new String[]{"1", "4", "3", "5", "6", "9", "17", "18"};
    /**
     * Holds the ApiRequester lazily; it is built on the first getValue call and then reused.
     */
    public final ViewModelLazy viewModelProvider;
    public final ArrayList<CustomerInfo> circleList = new ArrayList<CustomerInfo>();
    public final ArrayList<CustomerInfo> operatorList = new ArrayList<CustomerInfo>();
    public final ArrayList<PlanItem> planList = new ArrayList<PlanItem>();
    public AppRepository operatorDao;
    public OperatorPicker adapter;
    public String circleName;
    public int selectedIndex;
    public CustomerInfo selectedOperator;
    /**
     * Starts as RECHARGE; onCreate switches it to CIRCLE only, right before it sends the
     * circle-list request.
     */
    public LoadAction requestMode = LoadAction.RECHARGE;
    /**
     * The circles of the GetMplanCircleList answer for the circle spinner: names and ids are
     * appended in step, so the same index pairs a name with its id.
     */
    public final ArrayList<String> circleNames = new ArrayList<String>();
    public final ArrayList<String> circleIds = new ArrayList<String>();

    public Prepaid() {
        super();
        PrepaidProvider factoryProducer = new PrepaidProvider(this, 0);
        // Following ViewModelLazy's parameter order, PrepaidProvider index 1 supplies the
        // ViewModelStore, index 0 the factory and index 2 the creation extras.
        this.viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new PrepaidProvider(this, 1), factoryProducer, new PrepaidProvider(this, 2));
        // Starts empty rather than null.
        this.circleName = "";
    }

    /**
     * Treats every top-level key as a category whose value should be an array of plan objects;
     * keys whose value is not an array, and array entries that are not objects, are skipped. For
     * {"TOPUP":[{"rs":"10"}], "note":"x"} the result is {TOPUP: [one plan with amount 10 and empty
     * description, validity, date and type]}, and the note key is dropped.
     */
    public static final LinkedHashMap parseEztmPlans(JSONObject jSONObject) {
        LinkedHashMap<String, List<PlanItem>> linkedHashMap = new LinkedHashMap<String, List<PlanItem>>();
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                final String key = (String) keys.next();
                JSONArray planArray = jSONObject.optJSONArray(key);
                if (planArray == null) continue;

                ArrayList<PlanItem> planItems = new ArrayList<PlanItem>();
                int size = planArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject planObject = planArray.optJSONObject(i);
                    if (planObject == null) continue;

                    String amount = planObject.optString("rs");
                    String description = planObject.optString("desc");
                    String validity = planObject.optString("validity");
                    // The two-argument optString makes the empty default explicit; the popularity
                    // value is always 0 for these plans.
                    String updatedOn = planObject.optString("last_update", "");
                    String planType = planObject.optString("planstatus", "");

                    PlanItem planItem = new PlanItem(amount, description, validity, updatedOn, planType, 0);
                    planItems.add(planItem);
                }
                // A category whose array held no objects still gets an empty list.
                linkedHashMap.put(key, planItems);
            }

        } catch (Exception e) {
            // Any exception ends parsing, but the map built so far is still returned.
            e.printStackTrace();
        }

        return linkedHashMap;
    }

    /**
     * Reads the categories from the records object with the throwing getters, unlike
     * parseEztmPlans: a missing records key gives an empty map, and a non-array category or
     * non-object entry stops parsing there, keeping only the categories already put.
     */
    public static final LinkedHashMap parseMPlanPlans(JSONObject jSONObject) {
        LinkedHashMap<String, List<PlanItem>> linkedHashMap = new LinkedHashMap<String, List<PlanItem>>();

        try {
            JSONObject recordsObject = jSONObject.getJSONObject("records");
            Iterator<String> keys = recordsObject.keys();

            while (keys.hasNext()) {
                String recordKey = keys.next();
                JSONArray planArray = recordsObject.getJSONArray(recordKey);
                ArrayList<PlanItem> planItems = new ArrayList<PlanItem>();
                int size = planArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject planObject = planArray.getJSONObject(i);
                    String amount = planObject.optString("rs");
                    String description = planObject.optString("desc");
                    String validity = planObject.optString("validity");
                    String updatedOn = planObject.optString("last_update");
                    // Plan type is always empty and popularity 0 for this source.
                    PlanItem planItem = new PlanItem(amount, description, validity, updatedOn, "", 0);
                    planItems.add(planItem);
                }
                linkedHashMap.put(recordKey, planItems);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return linkedHashMap;
    }

    /**
     * Groups data.plans by planName, keeping the first-seen order of names: for plans named Data,
     * Talktime, Data the map is {Data: [1st, 3rd], Talktime: [2nd]}. specialTag fills the type
     * slot, isPopular defaults to 0 when absent, and a plan without planName falls under an
     * empty-string key.
     */
    public static final LinkedHashMap parseMobikwikPlans(JSONObject jSONObject) {
        LinkedHashMap<String, List<PlanItem>> linkedHashMap = new LinkedHashMap<String, List<PlanItem>>();

        try {
            JSONArray planArray = jSONObject.getJSONObject("data").getJSONArray("plans");
            ArrayList<PlanItem> planItems = new ArrayList<PlanItem>();
            int size = planArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject planObject = planArray.getJSONObject(i);
                String amount = planObject.optString("amount");
                String description = planObject.optString("planDescription");
                String validity = planObject.optString("validity");
                String updatedOn = planObject.optString("updatedOn");
                String planName = planObject.optString("planName");
                String specialTag = planObject.optString("specialTag");
                int isPopular = planObject.optInt("isPopular", 0);

                PlanItem planItem = new PlanItem(amount, description, validity, updatedOn, specialTag, isPopular);
                planItems.add(planItem);

                // Creates the list on the first sight of a name, so the get below finds a list for
                // it.
                if (!linkedHashMap.containsKey(planName)) {
                    linkedHashMap.put(planName, new ArrayList<PlanItem>());
                }

                List<PlanItem> planListValue = linkedHashMap.get(planName);
                Intrinsics.checkNotNull(planListValue);
                planListValue.add(planItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return linkedHashMap;
    }

    /**
     * Puts all entries under the single key R-Offer, reading the upper-case RS and DESC fields,
     * with empty validity and date and type N/A.
     */
    public static final LinkedHashMap parseROffers(JSONArray jSONArray) {
        LinkedHashMap<String, List<PlanItem>> linkedHashMap = new LinkedHashMap<String, List<PlanItem>>();
        try {
            ArrayList<PlanItem> planItems = new ArrayList<PlanItem>();
            int size = jSONArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject planObject = jSONArray.optJSONObject(i);
                if (planObject == null) continue;

                String amount = planObject.optString("RS");
                String description = planObject.optString("DESC");
                PlanItem planItem = new PlanItem(amount, description, "", "", "N/A", 0);
                planItems.add(planItem);
            }

            // An empty array, or one with no objects in it, yields an empty map rather than an
            // R-Offer key with no plans.
            if (!planItems.isEmpty()) {
                linkedHashMap.put("R-Offer", planItems);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return linkedHashMap;
    }

    /**
     * Returns the binding set in onCreate; called earlier, it throws
     * UninitializedPropertyAccessException, so the throw null line is never reached.
     */
    public final DatePickerCallback getPrepaidBinding() {
        DatePickerCallback binding = this.prepaidBinding;
        if (binding != null)
            return binding;
        Intrinsics.throwUninitializedPropertyAccessException("prepaidBinding");
        throw null;
    }

    /**
     * Each call goes through the lazy holder, so the first call creates the ApiRequester and later
     * calls return the same one.
     */
    public final ApiRequester getViewModel() {
        return (ApiRequester) viewModelProvider.getValue();
    }

    /**
     * Reveals the operator row, amount field and recharge button, plus the confirm-number field,
     * R-Offer button, plan button and circle spinner by preference flags; data is the circle text
     * to preselect and is applied only when one of the three plan flags is set.
     */
    public final void showVisibleSections(final String data) {
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        getPrepaidBinding().etAmount.setVisibility(View.VISIBLE);
        final UserPrefs prefs = UserPrefs.instance;
        if (prefs.isConfirmMobileEnabled())
            getPrepaidBinding().etConfMobileNo.setVisibility(View.VISIBLE);
        Button btnRecharge = (Button) getPrepaidBinding().btnRecharge;
        btnRecharge.setVisibility(View.VISIBLE);
        // The R-Offer button depends only on the two R-Offer flags, while the plan button and
        // circle spinner also follow the plain plan flag.
        if (prefs.isRofferPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
            ((Button) getPrepaidBinding().btnROffer).setVisibility(View.VISIBLE);
        }
        if (prefs.isRofferPlanApiEnabled() || prefs.isPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
            getPrepaidBinding().btnPlan.setVisibility(View.VISIBLE);
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
            getPrepaidBinding().spCircle.selectItemByText(data);
        }
    }

    /**
     * Reveals the same controls as showVisibleSections but preselects no circle, then taps the
     * operator row itself.
     */
    public final void showSectionsAndSelect() {
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        Button btnRecharge = (Button) getPrepaidBinding().btnRecharge;
        btnRecharge.setVisibility(View.VISIBLE);
        getPrepaidBinding().etAmount.setVisibility(View.VISIBLE);
        final UserPrefs prefs = UserPrefs.instance;
        if (prefs.isConfirmMobileEnabled())
            getPrepaidBinding().etConfMobileNo.setVisibility(View.VISIBLE);
        if (prefs.isRofferPlanApiEnabled() || prefs.isPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
            getPrepaidBinding().btnPlan.setVisibility(View.VISIBLE);
            // Nested inside the plan check, but any flag that passes this inner test also passes
            // the outer one, so the result matches showVisibleSections.
            if (prefs.isRofferPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
                ((Button) getPrepaidBinding().btnROffer).setVisibility(View.VISIBLE);
            }
        }
        // Runs the click listener attached to llOperator as if the user tapped it; onCreate passes
        // llOperator to ClickBinder.bind with PrepaidCallbacks index 0, and the controls are
        // already visible by now.
        getPrepaidBinding().llOperator.performClick();
    }

    /**
     * Returns the form to its no-operator state: clears the amount and confirm number, hides the
     * logo card, restores the placeholder texts and moves the circle spinner to position 0; with
     * resetBalance true the mobile-number field is cleared too.
     */
    public final void resetOperatorSelection(final boolean resetBalance) {
        this.selectedOperator = null;
        getPrepaidBinding().etAmount.clearText();
        ((CardView) getPrepaidBinding().cvOprImg).setVisibility(View.GONE);
        ((TextView) getPrepaidBinding().tvOprName).setText("Select Operator");
        getPrepaidBinding().tvCircle.setText("N/A");
        getPrepaidBinding().spCircle.setDefaultSelection(0);
        getPrepaidBinding().etConfMobileNo.clearText();
        if (resetBalance) {
            getPrepaidBinding().etMobileNo.clearText();
        }
    }

    /**
     * Shows the chosen operator's name and logo, reveals the circle spinner when a plan flag is
     * set, moves focus to the amount field and then sets the visibility of rgTopScheme.
     */
    public final void onOperatorSelected(final CustomerInfo operator) {
        Intrinsics.checkNotNullParameter(operator, "it");
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        ((CardView) getPrepaidBinding().cvOprImg).setVisibility(View.VISIBLE);
        ((TextView) getPrepaidBinding().tvOprName).setText(operator.serviceName);

        String operatorCode = operator.operatorId;
        // A null operatorId or serviceId throws NullPointerException here, after the name is shown
        // but before the logo loads.
        Intrinsics.checkNotNull(operatorCode);
        String operatorCircle = operator.serviceId;
        Intrinsics.checkNotNull(operatorCircle);
        ImageLoader.load(this, "pr", operatorCode, operatorCircle, getPrepaidBinding().ivOprImg, new HexFormatter(12));

        final UserPrefs prefs = UserPrefs.instance;
        if (prefs.isRofferPlanApiEnabled() || prefs.isPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
        }

        getPrepaidBinding().etAmount.requestFocus();

        String code = operator.operatorId;
        // rgTopScheme is shown only when the ATS flag from UserPrefs is true and the code is not
        // in restrictedOperatorCodes: code 4 hides it whatever the flag, while code 2 with the
        // flag on shows it.
        if (code == null) return;
        ((RadioGroup) getPrepaidBinding().rgTopScheme).setVisibility(
                (!((Boolean) UserPrefs.atsStatusDelegate.getValue(prefs, UserPrefs.propertyDelegates[45])).booleanValue() || ArraysKt.contains(restrictedOperatorCodes, code))
                        ? View.GONE
                        : View.VISIBLE
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_prepaid, null, false);
        DatePickerCallback bindings = null;
        // missingId moves to each id just before that view is looked up, so after a break it names
        // the first view that was not found.
        int missingId = R.id.btnPlan;
        // Looks up every required view; leaves the block at the first one that is missing.
        findViews:
        {
            Button btnPlan = (Button) ViewBindings.findChildViewById(view, R.id.btnPlan);
            if (btnPlan == null) break findViews;
            missingId = R.id.btnROffer;
            Button btnROffer = (Button) ViewBindings.findChildViewById(view, R.id.btnROffer);
            if (btnROffer == null) break findViews;
            missingId = R.id.btnRecharge;
            Button btnRecharge = (Button) ViewBindings.findChildViewById(view, R.id.btnRecharge);
            if (btnRecharge == null) break findViews;
            missingId = R.id.cvOprImg;
            CardView cvOprImg = (CardView) ViewBindings.findChildViewById(view, R.id.cvOprImg);
            if (cvOprImg == null) break findViews;
            missingId = R.id.etAmount;
            SmartInputField etAmount = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAmount);
            if (etAmount == null) break findViews;
            missingId = R.id.etConfMobileNo;
            SmartInputField etConfMobileNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etConfMobileNo);
            if (etConfMobileNo == null) break findViews;
            missingId = R.id.etMobileNo;
            SmartInputField etMobileNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etMobileNo);
            if (etMobileNo == null) break findViews;
            missingId = R.id.ivOprImg;
            ImageView ivOprImg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOprImg);
            if (ivOprImg == null) break findViews;
            missingId = R.id.llOperator;
            LinearLayout llOperator = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOperator);
            if (llOperator == null) break findViews;
            // The inflated root must be a NestedScrollView; the cast throws ClassCastException
            // otherwise.
            final NestedScrollView rootView = (NestedScrollView) view;
            missingId = R.id.rbScheme;
            RadioButton rbScheme = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbScheme);
            if (rbScheme == null) break findViews;
            missingId = R.id.rbTopup;
            // rbTopup must exist, but it is not kept in the binding.
            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rbTopup) == null) break findViews;
            missingId = R.id.rgTopScheme;
            RadioGroup rgTopScheme = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgTopScheme);
            if (rgTopScheme == null) break findViews;
            missingId = R.id.spCircle;
            CommonSpinnerView spCircle = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spCircle);
            if (spCircle == null) break findViews;
            missingId = R.id.tvCircle;
            TextView tvCircle = (TextView) ViewBindings.findChildViewById(view, R.id.tvCircle);
            if (tvCircle == null) break findViews;
            missingId = R.id.tvOprName;
            TextView tvOprName = (TextView) ViewBindings.findChildViewById(view, R.id.tvOprName);
            if (tvOprName == null) break findViews;
            bindings = new DatePickerCallback(rootView, btnPlan, btnROffer, btnRecharge, cvOprImg,
                    etAmount, etConfMobileNo, etMobileNo, ivOprImg, llOperator,
                    rbScheme, rgTopScheme, spCircle, tvCircle, tvOprName);
        }
        // bindings is still null only when the block was left through a break.
        if (bindings == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.prepaidBinding = bindings;
        setContentView((NestedScrollView) getPrepaidBinding().rootView);
        AppDatabase db = AppDatabase.migrationsLock.getInstance(this);
        // The repository wraps the DAO of the shared database instance.
        this.operatorDao = new AppRepository(db.getDao());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializable;
        // On API 33 and above the helper reads the extra; below it, getSerializableExtra is used
        // and a value that is not a NavData is treated as absent.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = NavDataExtras.getNavData(intent);
        } else {
            Serializable extra = intent.getSerializableExtra("NAV_DATA");
            serializable = (NavData) (extra instanceof NavData ? extra : null);
        }
        NavData navData = (NavData) serializable;
        // A missing or wrongly typed NAV_DATA extra throws here and ends onCreate.
        Intrinsics.checkNotNull(navData);
        // String concatenation turns a null title into the text null.
        setToolbarTitle("" + navData.title);
        // Launched on the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadCoroutine(this, null, 7));
        LiveData response = getViewModel().response;
        PrepaidCallbacks responseCallback = new PrepaidCallbacks(this, 6);
        // The observer is tied to this activity's lifecycle and receives values only while it is
        // at least started.
        response.observe(this, new ObserverWrapper(responseCallback, 15));
        getPrepaidBinding().etMobileNo.addTextWatcher(new MultiTextWatcher(this, 7));

        final UserPrefs prefs = UserPrefs.instance;
        // With none of the four lookup or plan flags set, the mobile field's next-field target is
        // the operator row.
        if (!prefs.isRofferPlanApiEnabled() && !prefs.isPlanApiEnabled() && !prefs.isAltRofferPlanApiEnabled() && !prefs.isOperatorLookupEnabled()) {
            getPrepaidBinding().etMobileNo.setNextFieldId(R.id.llOperator);
        }

        ClickBinder.bind(getPrepaidBinding().llOperator, new PrepaidCallbacks(this, 0));
        ClickBinder.bind(getPrepaidBinding().btnPlan, new PrepaidCallbacks(this, 3));
        ClickBinder.bind((Button) getPrepaidBinding().btnROffer, new PrepaidCallbacks(this, 4));
        ClickBinder.bind((Button) getPrepaidBinding().btnRecharge, new PrepaidCallbacks(this, 5));

        // The same three-flag test as in the visibility helpers; with none set, no circle request
        // is sent and requestMode stays RECHARGE.
        if (prefs.isRofferPlanApiEnabled() || prefs.isPlanApiEnabled() || prefs.isAltRofferPlanApiEnabled()) {
            this.requestMode = LoadAction.CIRCLE;
            ApiRequester viewModel = this.getViewModel();
            ServiceType serviceType = ServiceType.OTHER;
            ApiRequester.sendRequest(
                    viewModel, this,
                    "<REQTYPE>GCRL</REQTYPE>",
                    "GetMplanCircleList",
                    serviceType,
                    false,
                    48
            );
        }
    }

    /**
     * Shows html in a WebView inside a cancelable dialog sized to 92% of the screen width and 80%
     * of its height; for a 1080 by 2400 pixel screen that is 993 by 1920 once the casts drop the
     * fractions.
     */
    public final void showWebDialog(final String html) {
        // The holder is built before the dialog exists and is shared with the web client; its
        // second field is filled only at the end.
        TaggedHolder container = new TaggedHolder(this, html, new PrepaidCallbacks(this, 2));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PageWebClient(4, container));
        // Loads the string directly with a null base URL instead of fetching a page.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(webView);
        dialog.setCancelable(true);
        dialog.show();

        // The window is read after show; a null window keeps the default size and background.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            window.setLayout((int) ((0.92 * (double) screenWidth)), (int) ((0.8 * (double) screenHeight)));
        }

        // The dialog is stored only after it is shown, while the page load started above may
        // already be running.
        container.second = dialog;
    }

    /**
     * Opens the plans sheet under the tag PlansBottomSheet with the plain list, the grouped map
     * and PrepaidCallbacks index 1 as its handler.
     */
    public final void showPlansBottomSheet(final ArrayList<PlanItem> plans, final LinkedHashMap planMap) {
        new PlansBottomSheet(plans, planMap, new PrepaidCallbacks(this, 1)).show(this.getSupportFragmentManager(), "PlansBottomSheet");
    }
}
