/*
 * Builds an entry form with mobile number, amount and operator fields. onCreate checks fifteen
 * views, keeps eleven of them in the binding, creates an AppRepository over the AppDatabase DAO
 * and reads the NavData extra for the title. It then launches a load coroutine and observes the
 * ApiRequester's responseData with PostpaidHandler(this, 1). Clicks on the operator row, the
 * customer-info button and the proceed button go to PostpaidHandler with 2, 3 and 4, and
 * selectOperator opens the operator dialog over items through an OperatorPicker. The
 * confirm-number field is shown only when UserPrefs enables it.
 */
package com.vallatec.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.report.adapter2.OperatorPicker;

import app.async.LoadCoroutine;

import app.callback.DispatchFunction2;
import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.preference.AppDatabase;

import app.dispatch2.AppRepository;

import app.model.MenuAction;
import app.model.UserPrefs;

import app.math.OperatorDialogHelper;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.actions.PostpaidHandler;
import app.actions.PostpaidProvider;

import layouts.TopupRowBinding;

import app.callback2.ActionClickListener;

import app.data.CustomerInfo;
import model.NavData;

import kotlinx.coroutines.BuildersKt;

import viewmodel.ApiRequester;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PostpaidActivity extends ParentActivity {
    public static final int STABILITY = 0;
    /** The same constant under the name PostpaidHandler and PostpaidAction read. */
    public static final int defaultValue = STABILITY;
    public TopupRowBinding binding;
    public final ViewModelLazy viewModel;
    public final ArrayList items;
    public AppRepository repository;
    public MenuAction operatorType;
    /**
     * Starts null, and no code in this class assigns it.
     */
    public CustomerInfo selectedOperator;

    public PostpaidActivity() {
        // ApiRequester is resolved lazily on the first getValue() through the three
        // PostpaidProvider instances.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new PostpaidProvider(this, 1), new PostpaidProvider(this, 0), new PostpaidProvider(this, 2));
        // The list handed to the operator dialog in selectOperator; it starts empty.
        this.items = new ArrayList();
        // operatorType stays MenuAction.OTHER until something changes it.
        this.operatorType = MenuAction.OTHER;
    }

    public final TopupRowBinding getBinding() {
        TopupRowBinding binding = this.binding;
        if (binding == null) {
            // Throws when onCreate has not yet assigned the binding, for example when the
            // required-view check threw first.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final void selectOperator() {
        // PostpaidHandler with 0 and DispatchFunction2 with 4 are both handed to the
        // OperatorPicker.
        PostpaidHandler callback = new PostpaidHandler(this, 0);
        DispatchFunction2 callback2 = new DispatchFunction2(4, this);

        // The same items list goes to both the dialog helper and the picker, so both work on one
        // list object.
        OperatorDialogHelper.showOperatorDialog(this, items, new OperatorPicker(this, "po", items, callback, callback2), true);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_postpaid, null, false);
        Button btnCustInfo = ViewBindings.findChildViewById(view, R.id.btnCustInfo);
        Button btnProceed = ViewBindings.findChildViewById(view, R.id.btnProceed);
        CardView cvOprImg = ViewBindings.findChildViewById(view, R.id.cvOprImg);
        SmartInputField etAmount = ViewBindings.findChildViewById(view, R.id.etAmount);
        SmartInputField etConfMobNo = ViewBindings.findChildViewById(view, R.id.etConfMobNo);
        SmartInputField etMobNo = ViewBindings.findChildViewById(view, R.id.etMobNo);
        ImageView ivOprImg = ViewBindings.findChildViewById(view, R.id.ivOprImg);
        LinearLayout llCustDetails = ViewBindings.findChildViewById(view, R.id.llCustDetails);
        LinearLayout llOperator = ViewBindings.findChildViewById(view, R.id.llOperator);
        TextView tvCustDetails = ViewBindings.findChildViewById(view, R.id.tvCustDetails);
        TextView tvOprName = ViewBindings.findChildViewById(view, R.id.tvOprName);

        // All views are required; some are only checked and not kept in the binding
        int missingId = 0;
        if (btnCustInfo == null) {
            missingId = R.id.btnCustInfo;
        } else if (btnProceed == null) {
            missingId = R.id.btnProceed;
        } else if (cvOprImg == null) {
            missingId = R.id.cvOprImg;
        } else if (etAmount == null) {
            missingId = R.id.etAmount;
        } else if (etConfMobNo == null) {
            missingId = R.id.etConfMobNo;
        } else if (etMobNo == null) {
            missingId = R.id.etMobNo;
        } else if (ivOprImg == null) {
            missingId = R.id.ivOprImg;
        } else if (llCustDetails == null) {
            missingId = R.id.llCustDetails;
        } else if (llOperator == null) {
            missingId = R.id.llOperator;
        } else if (ViewBindings.findChildViewById(view, R.id.rbScheme) == null) {
            missingId = R.id.rbScheme;
        } else if (ViewBindings.findChildViewById(view, R.id.rbTopup) == null) {
            missingId = R.id.rbTopup;
        } else if (ViewBindings.findChildViewById(view, R.id.rgTopScheme) == null) {
            missingId = R.id.rgTopScheme;
        } else if (ViewBindings.findChildViewById(view, R.id.tvCircle) == null) {
            missingId = R.id.tvCircle;
        } else if (tvCustDetails == null) {
            missingId = R.id.tvCustDetails;
        } else if (tvOprName == null) {
            missingId = R.id.tvOprName;
        }
        if (missingId != 0) {
            // The message names the first missing view by its resource name in package:type/name
            // form.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The layout root must be a ScrollView, or the cast
        // throws ClassCastException.
        TopupRowBinding inflated = new TopupRowBinding((ScrollView) view, btnCustInfo, btnProceed, cvOprImg, etAmount,
                etConfMobNo, etMobNo, ivOprImg, llCustDetails, llOperator, tvCustDetails, tvOprName);
        this.binding = inflated;

        setContentView((ScrollView) getBinding().root);

        // Assigned before the load coroutine is launched below, so the repository is already set
        // when that coroutine starts.
        this.repository = new AppRepository(AppDatabase.migrationsLock.getInstance(this).getDao());

        NavData extraNav;

        // From API 33 NavData comes through IntentExtras; older versions read the NAV_DATA extra
        // and treat a value of another type as null.
        if (Build.VERSION.SDK_INT >= 33) {
            extraNav = (NavData) IntentExtras.getNavData(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("NAV_DATA");
            extraNav = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
        }

        // Throws NullPointerException when the extra is missing or not NavData, so nothing after
        // this runs.
        Intrinsics.checkNotNull(extraNav);
        // Appending "" turns a null title into the text "null".
        setToolbarTitle(extraNav.title + "");

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null, 6));
        MutableLiveData liveData = ((ApiRequester) viewModel.getValue()).responseData;
        PostpaidHandler dataCallback = new PostpaidHandler(this, 1);
        // The responseData observer goes on the lazily resolved instance, wrapped in an
        // ObserverWrapper around PostpaidHandler(this, 1).
        liveData.observe(this, new ObserverWrapper(dataCallback, 14));

        // UserPrefs.instance is a shared static object; its isConfirmFields2 flag decides whether
        // the confirm-number field is visible or gone.
        UserPrefs myPref = UserPrefs.instance;

        if (myPref.isConfirmFields2()) {
            ((SmartInputField) getBinding().etConfMobNo).setVisibility(View.VISIBLE);
        } else {
            ((SmartInputField) getBinding().etConfMobNo).setVisibility(View.GONE);
        }

        ((LinearLayout) getBinding().llOperator).setOnClickListener(new ActionClickListener(14, new PostpaidHandler(this, 2)));
        ((Button) getBinding().btnCustInfo).setOnClickListener(new ActionClickListener(14, new PostpaidHandler(this, 3)));
        ((Button) getBinding().btnProceed).setOnClickListener(new ActionClickListener(14, new PostpaidHandler(this, 4)));
    }
}
