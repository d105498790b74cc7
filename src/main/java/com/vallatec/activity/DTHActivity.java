/*
 * Runs a DTH form screen. onCreate inflates and checks the layout, builds a BeneFormViews binding
 * and opens a repository over the app database's DAO. It then reads the NavData extra, launches a
 * load coroutine and observes the view model's response. Clicks on the operator row and the
 * verify, customer-info and proceed buttons go to separate DthActionHandler instances, and user
 * preferences decide whether the verify and customer-info buttons show. requestPermissions opens
 * an operator picker over the permissions list, and showCustomerDetails fills the operator row
 * once customer data is supplied. Every view method depends on onCreate having set binding first.
 */
package com.vallatec.activity;

import app.async.HexFormatter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import compat.NavIntents;

import app.callback.DispatchFunction2;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.preference.AppDatabase;

import app.dispatch2.AppRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.actions.DthActionHandler;
import app.actions.DthValueProvider;

import app.report.adapter2.OperatorPicker;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import app.math.OperatorDialogHelper;

import images.ImageLoader;

import viewmodel.ApiRequester;

import kotlinx.coroutines.BuildersKt;

import views.BeneFormViews;

import model.NavData;
import app.data.CustomerInfo;

import app.model.MenuAction;
import app.model.UserPrefs;

import app.async.LoadCoroutine;

import app.callback.ObserverWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DTHActivity extends ParentActivity {
    public static final int $stable = 0;
    // The same stability constant under the name DispatchFunction2 reads it by.
    public static final int defaultValue = $stable;
    /**
     * Assigned in onCreate. getBinding throws if this is read before then.
     */
    public BeneFormViews binding;
    /**
     * Built in onCreate from the shared AppDatabase's DAO. It is null before that.
     */
    public AppRepository repository;
    /**
     * The last CustomerInfo passed to showCustomerDetails, or null until that is called.
     */
    public CustomerInfo customerInfo;
    public final ViewModelLazy viewModel;
    /**
     * requestPermissions passes this same list to both the dialog helper and the OperatorPicker,
     * so both work on one instance and its current contents.
     */
    public final ArrayList permissions;
    public MenuAction requestType;

    public DTHActivity() {
        final DthValueProvider dthValueProvider = new DthValueProvider(this, 0);
        // In the ViewModelLazy constructor order, DthValueProvider(this, 1) supplies the store,
        // (this, 0) the factory and (this, 2) the extras. The ApiRequester is created lazily on
        // the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new DthValueProvider(this, 1), dthValueProvider, new DthValueProvider(this, 2));
        this.permissions = new ArrayList<>();
        this.requestType = MenuAction.OTHER;
    }

    public final BeneFormViews getBinding() {
        BeneFormViews binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Opens the operator dialog over permissions. The OperatorPicker gets the same list, a
     * DthActionHandler(this, 5) and a DispatchFunction2 bound to this activity.
     */
    public final void requestPermissions() {
        final DthActionHandler dthActionHandler = new DthActionHandler(this, 5);
        final DispatchFunction2 dispatchFunction2 = new DispatchFunction2(1, this);
        ArrayList list = this.permissions;
        OperatorDialogHelper.showOperatorDialog(
            this,
            list,
            new OperatorPicker(
                this,
                "d",
                list,
                dthActionHandler,
                dispatchFunction2
            ),
            true
        );
    }

    /**
     * Stores the customer, reveals the operator row and its image card, shows the service name,
     * then loads the image into ivOprImg. smsCode and serviceId must both be non-null. If either
     * is null, a NullPointerException is thrown after the row has already been made visible and
     * the name set.
     */
    public final void showCustomerDetails(CustomerInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.customerInfo = it;
        ((LinearLayout) this.getBinding().llOperator).setVisibility(View.VISIBLE);
        ((CardView) this.getBinding().cvOprImg).setVisibility(View.VISIBLE);
        this.getBinding().tvOprName.setText(it.serviceName);
        String operatorCode = it.smsCode;
        Intrinsics.checkNotNull(operatorCode);
        String customerId = it.serviceId;
        Intrinsics.checkNotNull(customerId);
        ImageLoader.load(this, "d", operatorCode, customerId, this.getBinding().ivOprImg, new HexFormatter(15));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = this.getLayoutInflater().inflate(R.layout.activity_dthactivity, null, false);
        // id always holds the resource being looked up. The shared throw at the end of the method,
        // reached when a radio or circle view is missing, uses it to name the view that failed.
        int id = R.id.btnCustInfo;
        Button custInfo = (Button) ViewBindings.findChildViewById(content, R.id.btnCustInfo);
        if (custInfo == null) {
            id = R.id.btnCustInfo;
            String resourceName = content.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            id = R.id.btnProceed;
            Button btnProceed = (Button) ViewBindings.findChildViewById(content, R.id.btnProceed);
            if (btnProceed == null) {
                id = R.id.btnProceed;
                String resourceName = content.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                id = R.id.btnVerify;
                TextView btnVerify = (TextView) ViewBindings.findChildViewById(content, R.id.btnVerify);
                if (btnVerify == null) {
                    id = R.id.btnVerify;
                    String resourceName = content.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    id = R.id.cvOprImg;
                    CardView cvOprImg = (CardView) ViewBindings.findChildViewById(content, R.id.cvOprImg);
                    if (cvOprImg == null) {
                        id = R.id.cvOprImg;
                        String resourceName = content.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    } else {
                        id = R.id.etAmount;
                        SmartInputField etAmount = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etAmount);
                        if (etAmount == null) {
                            id = R.id.etAmount;
                            String resourceName = content.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                        } else {
                            id = R.id.etCustConfIDNo;
                            SmartInputField etCustConfIDNo = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etCustConfIDNo);
                            if (etCustConfIDNo == null) {
                                id = R.id.etCustConfIDNo;
                                String resourceName = content.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: " + resourceName);
                            } else {
                                id = R.id.etCustIDNo;
                                SmartInputField etCustIDNo = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etCustIDNo);
                                if (etCustIDNo == null) {
                                    id = R.id.etCustIDNo;
                                    String resourceName = content.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                                } else {
                                    id = R.id.ivOprImg;
                                    ImageView ivOprImg = (ImageView) ViewBindings.findChildViewById(content, R.id.ivOprImg);
                                    if (ivOprImg == null) {
                                        id = R.id.ivOprImg;
                                        String resourceName = content.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                                    } else {
                                        id = R.id.llCustDetails;
                                        LinearLayout llCustDetails = (LinearLayout) ViewBindings.findChildViewById(content, R.id.llCustDetails);
                                        if (llCustDetails == null) {
                                            id = R.id.llCustDetails;
                                            String resourceName = content.getResources().getResourceName(id);
                                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                                        } else {
                                            id = R.id.llOperator;
                                            LinearLayout llOperator = (LinearLayout) ViewBindings.findChildViewById(content, R.id.llOperator);
                                            if (llOperator == null) {
                                                id = R.id.llOperator;
                                                String resourceName = content.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: " + resourceName);
                                            } else {
                                                // The layout's root must be a ScrollView for this
                                                // cast and for setContentView below.
                                                ScrollView root = (ScrollView) content;
                                                // rbScheme, rbTopup, rgTopScheme and tvCircle must
                                                // exist in the layout but are not passed to
                                                // BeneFormViews. If any of them is null, control
                                                // skips to the throw after the nested blocks, with
                                                // id still set to that view.
                                                id = R.id.rbScheme;
                                                RadioButton rbScheme = (RadioButton) ViewBindings.findChildViewById(content, R.id.rbScheme);
                                                if (rbScheme != null) {
                                                    id = R.id.rbTopup;
                                                    RadioButton rbTopup = (RadioButton) ViewBindings.findChildViewById(content, R.id.rbTopup);
                                                    if (rbTopup != null) {
                                                        id = R.id.rgTopScheme;
                                                        RadioGroup rgTopScheme = (RadioGroup) ViewBindings.findChildViewById(content, R.id.rgTopScheme);
                                                        if (rgTopScheme != null) {
                                                            id = R.id.tvCircle;
                                                            TextView tvCircle = (TextView) ViewBindings.findChildViewById(content, R.id.tvCircle);
                                                            if (tvCircle != null) {
                                                                id = R.id.tvCustDetails;
                                                                TextView tvCustDetails = (TextView) ViewBindings.findChildViewById(content, R.id.tvCustDetails);
                                                                if (tvCustDetails == null) {
                                                                    id = R.id.tvCustDetails;
                                                                    String resourceName = content.getResources().getResourceName(id);
                                                                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                                                                } else {
                                                                    id = R.id.tvOprName;
                                                                    TextView tvOprName = (TextView) ViewBindings.findChildViewById(content, R.id.tvOprName);
                                                                    if (tvOprName == null) {
                                                                        id = R.id.tvOprName;
                                                                        String resourceName = content.getResources().getResourceName(id);
                                                                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                                                                    } else {
                                                                        this.binding = new BeneFormViews(root, custInfo, btnProceed, btnVerify, cvOprImg, etAmount, etCustConfIDNo, etCustIDNo, ivOprImg, llCustDetails, llOperator, tvCustDetails, tvOprName);
                                                                        this.setContentView((ScrollView) this.getBinding().root);
                                                                        // The repository is assigned before the coroutine
                                                                        // launch below, so it already exists once the
                                                                        // coroutine runs.
                                                                        AppDatabase database = AppDatabase.migrationsLock.getInstance(this);
                                                                        this.repository = new AppRepository(database.getDao());
                                                                        Intent intent = this.getIntent();
                                                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                        NavData navData;
                                                                        // From API 33 the NavIntents helper reads the extra.
                                                                        // Older versions fall back to getSerializableExtra
                                                                        // and keep the result only if it is a NavData.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            navData = (NavData) NavIntents.getNavData(intent);
                                                                        } else {
                                                                            Serializable extra = intent.getSerializableExtra("NAV_DATA");
                                                                            navData = extra instanceof NavData ? (NavData) extra : null;
                                                                        }

                                                                        // Throws NullPointerException when no NavData
                                                                        // arrived with the intent, so the screen stops
                                                                        // before any click wiring.
                                                                        Intrinsics.checkNotNull(navData);
                                                                        this.setToolbarTitle("" + navData.title);
                                                                        // Launched in the activity's lifecycleScope, so
                                                                        // LoadCoroutine(this, null, 3) is cancelled when the
                                                                        // activity is destroyed.
                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null, 3));
                                                                        // The first getValue creates the ApiRequester. Its
                                                                        // replies reach DthActionHandler(this, 0) only while
                                                                        // this activity is at least started.
                                                                        MutableLiveData response = ((ApiRequester) this.viewModel.getValue()).response;
                                                                        DthActionHandler responseHandler = new DthActionHandler(this, 0);
                                                                        response.observe(this, new ObserverWrapper(responseHandler, 7));
                                                                        // Taps on the operator row go to
                                                                        // DthActionHandler(this, 1).
                                                                        ClickBinder.bind((LinearLayout) this.getBinding().llOperator, new DthActionHandler(this, 1));
                                                                        UserPrefs prefs = UserPrefs.instance;
                                                                        // The customer-info button shows when any one of the
                                                                        // three preferences is on and hides only when all
                                                                        // three are off. For example, only isInfoApiEnabled
                                                                        // true still shows it.
                                                                        if (!prefs.isMPlanEnabled() && !prefs.isPlanApiEnabled() && !prefs.isInfoApiEnabled()) {
                                                                            this.getBinding().btnCustInfo.setVisibility(View.GONE);
                                                                        } else {
                                                                            this.getBinding().btnCustInfo.setVisibility(View.VISIBLE);
                                                                        }

                                                                        // Verify-button visibility follows the
                                                                        // operator-check preference alone.
                                                                        if (prefs.isOperatorCheckEnabled()) {
                                                                            this.getBinding().btnVerify.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            this.getBinding().btnVerify.setVisibility(View.GONE);
                                                                        }

                                                                        // Listeners are attached even to buttons hidden
                                                                        // above, so later visibility changes need no
                                                                        // rebinding. Verify, customer info and proceed go to
                                                                        // DthActionHandler 2, 3 and 4 in that order.
                                                                        ClickBinder.bind(this.getBinding().btnVerify, new DthActionHandler(this, 2));
                                                                        ClickBinder.bind(this.getBinding().btnCustInfo, new DthActionHandler(this, 3));
                                                                        ClickBinder.bind((Button) this.getBinding().btnProceed, new DthActionHandler(this, 4));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // Shared exit for the four views checked with
                                                // non-null conditions. id names whichever of those
                                                // lookups failed.
                                                String resourceName = content.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: " + resourceName);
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
    }

}
