/*
 * Sets up a voucher entry screen with a member spinner, amount, reference, remarks and date inputs
 * and a submit button. onCreate builds the view binding by hand and reads the navigation data for
 * the toolbar title. It then installs menu and action callbacks, attaches the date input's click
 * handler and calls loadData(true). Next it attaches the member spinner listener and the submit
 * handler, and finally observes the view model's result LiveData. Each click, selection and result
 * is handled by a handler object built on this activity and told apart by a number.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.compat.IntentCompat;

import app.callback.ObserverWrapper;
import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.EventContext;

import java.io.Serializable;

import app.actions.VoucherEntryHandler;
import app.actions.VoucherEntryValueSupplier;

import androidx.viewbinding.ViewBindings;

import viewmodel.ApiRequester;

import app.handler.CallbackHandler;

import app.bridge.DispatchCallback;

import app.selection.SpinnerItemSelectedListener;

import model.NavData;

public final class VoucherEntryActivity extends ParentActivity {
    public static final int $stable = 0;
    /** The constant the voucher callbacks read before each branch; it carries no state. */
    public static final int initialState = 0;
    /**
     * Set in onCreate only after every required view is found; getBinding throws before that.
     */
    public EventContext binding;

    /**
     * ViewModelLazy with the class, then store (supplier 1), factory (supplier 0) and extras
     * (supplier 2) producers; the view model is created on first getValue.
     */
    public final ViewModelLazy viewModel;

    /**
     * Starts as the string 1.
     */
    public String defaultVoucherType;

    public VoucherEntryActivity() {
        super ();
        VoucherEntryValueSupplier supplier = new VoucherEntryValueSupplier(this, 0);
        this.viewModel =  new ViewModelLazy ( Reflection.getOrCreateKotlinClass(ApiRequester.class) , new VoucherEntryValueSupplier(this, 1) , supplier , new VoucherEntryValueSupplier(this, 2) ) ;
        this.defaultVoucherType =  "1" ;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has built the binding.
     */
    public final EventContext getBinding() {
        final EventContext eventContext = binding;
        if (eventContext != null) {
            return eventContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Each lookup first stores its id in missingId, so a failed lookup throws naming the first
        // view the layout lacks.
        View view = layoutInflater.inflate(R.layout.activity_voucher_entry, null, false);
        int missingId = R.id.btnSubmit;
        Button btnSubmit = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (btnSubmit != null) {
            missingId = R.id.etAmount;
            SmartInputField etAmount = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAmount);
            if (etAmount != null) {
                missingId = R.id.etRefNo;
                SmartInputField etRefNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRefNo);
                if (etRefNo != null) {
                    missingId = R.id.etRemarks;
                    SmartInputField etRemarks = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRemarks);
                    if (etRemarks != null) {
                        missingId = R.id.etVoucherDate;
                        SmartInputField etVoucherDate = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etVoucherDate);
                        if (etVoucherDate != null) {
                            missingId = R.id.llMemDetails;
                            LinearLayout llMemDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMemDetails);
                            if (llMemDetails != null) {
                                missingId = R.id.spMember;
                                CommonSpinnerView spMember = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                        R.id.spMember);
                                if (spMember != null) {
                                    missingId = R.id.tvMemDetails;
                                    TextView tvMemDetails = (TextView) ViewBindings.findChildViewById(view, R.id.tvMemDetails);
                                    if (tvMemDetails != null) {
                                        binding = new EventContext((LinearLayout) view, btnSubmit, etAmount, etRefNo,
                                                etRemarks, etVoucherDate, llMemDetails, spMember, tvMemDetails);
                                        setContentView((LinearLayout) getBinding().rootView);

                                        Intent intent = getIntent();
                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                                        Serializable service_extra;
                                        // From API 33 the typed extra is read through
                                        // IntentCompat; before that, the untyped extra is kept
                                        // only if it is a NavData.
                                        if ( Build.VERSION.SDK_INT >= 33 ) {
                                            service_extra =  IntentCompat.getNavData(intent);
                                        } else {
                                            service_extra =  intent
                                                    .getSerializableExtra( "NAV_DATA" ) ;
                                            if (! ( service_extra  instanceof NavData) ) {
                                                service_extra = null;
                                            }
                                        }
                                        NavData navData = (NavData) service_extra;
                                        // A missing or wrongly typed NAV_DATA extra throws
                                        // NullPointerException here, so the screen needs
                                        // navigation data.
                                        Intrinsics.checkNotNull( navData );

                                        // Prepending an empty string turns a null title into the
                                        // text null instead of failing.
                                        setToolbarTitle( "" + navData.title );

                                        setMenuBinding(new CallbackHandler( 27, this ));

                                        View editText = ((SmartInputField) getBinding().etVoucherDate).getEditText();
                                        Intrinsics.checkNotNullExpressionValue(editText, "getEditText(...)");
                                        // Tapping the date input's edit text runs
                                        // VoucherEntryHandler(this, 0).
                                        editText.setOnClickListener(
                                                new ActionClickListener(14,
                                                        new VoucherEntryHandler(this, 0))
                                        );
                                        setActionBinding(new DispatchCallback( 28, this ));

                                        // Called before the member spinner's listener and the
                                        // submit handler are attached.
                                        loadData(true);
                                        ((CommonSpinnerView) getBinding().spMember)
                                                .setOnItemSelectedListener(new SpinnerItemSelectedListener(5, this));
                                        ((Button) getBinding().btnSubmit).setOnClickListener(
                                                new ActionClickListener(14,
                                                        new VoucherEntryHandler(this, 1)));

                                        // This is the first read of viewModel here, so it creates
                                        // the view model; results are delivered while the activity
                                        // is at least started.
                                        MutableLiveData result = ((ApiRequester) viewModel.getValue()).result;
                                        result.observe(this,
                                                new ObserverWrapper(
                                                        new VoucherEntryHandler(this, 2),
                                                        25));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the exception message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
