/*
 * Presents an enquiry form for a new member. onCreate checks and binds ten views, hides the
 * inherited toolbar and fills the member-type spinner. It then connects the submit button and the
 * view model's response to EnquiryHandler(this, 0) and EnquiryHandler(this, 1). The spinner
 * receives display names and codes as two lists that match by position. getBinding works only
 * after onCreate has set binding.
 */
package com.vallatec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.callback.ObserverWrapper;

import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import databinding.ActivityEnquiryBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.actions.EnquiryHandler;
import app.actions.EnquiryProvider;

import androidx.viewbinding.ViewBindings;

import viewmodel.ApiRequester;

public final class EnquiryActivity extends ParentActivity {
    public static final int $stable = 0;
    /**
     * Assigned in onCreate. getBinding throws UninitializedPropertyAccessException if this is read
     * earlier.
     */
    public ActivityEnquiryBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * Matched to memberTypeCodes by position: "Super Distributor" pairs with "1", "Distributor"
     * with "2", "Retailer" with "3" and "End User" with "4". Adding a type means adding its code
     * at the same index.
     */
    public final List<String> memberTypes;
    public final List<String> memberTypeCodes;

    public EnquiryActivity() {
        final EnquiryProvider enquiryProvider = new EnquiryProvider(this, 0);
        // ViewModelLazy order: EnquiryProvider(this, 1) is the store, (this, 0) the factory and
        // (this, 2) the extras. The ApiRequester is built on the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new EnquiryProvider(this, 1), enquiryProvider, new EnquiryProvider(this, 2));
        this.memberTypes = CollectionsKt.listOf("Super Distributor", "Distributor", "Retailer", "End User");
        this.memberTypeCodes = CollectionsKt.listOf("1", "2", "3", "4");
    }

    public final ActivityEnquiryBinding getBinding() {
        ActivityEnquiryBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = this.getLayoutInflater().inflate(R.layout.activity_enquiry, null, false);
        // Views are checked in this fixed order. The first missing one aborts with a
        // NullPointerException that includes its resource name.
        int id = R.id.btnSubmit;
        Button btnSubmit = (Button) ViewBindings.findChildViewById(content, R.id.btnSubmit);
        if (btnSubmit == null) {
            id = R.id.btnSubmit;
            String resourceName = content.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            id = R.id.etCity;
            SmartInputField etCity = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etCity);
            if (etCity == null) {
                id = R.id.etCity;
                String resourceName = content.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                id = R.id.etEmail;
                SmartInputField etEmail = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etEmail);
                if (etEmail == null) {
                    id = R.id.etEmail;
                    String resourceName = content.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    id = R.id.etFirmName;
                    SmartInputField etFirmName = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etFirmName);
                    if (etFirmName == null) {
                        id = R.id.etFirmName;
                        String resourceName = content.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    } else {
                        id = R.id.etFirstName;
                        SmartInputField etFirstName = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etFirstName);
                        if (etFirstName == null) {
                            id = R.id.etFirstName;
                            String resourceName = content.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                        } else {
                            id = R.id.etLastName;
                            SmartInputField etLastName = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etLastName);
                            if (etLastName == null) {
                                id = R.id.etLastName;
                                String resourceName = content.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: " + resourceName);
                            } else {
                                id = R.id.etMobNo;
                                SmartInputField etMobNo = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etMobNo);
                                if (etMobNo == null) {
                                    id = R.id.etMobNo;
                                    String resourceName = content.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                                } else {
                                    id = R.id.etRefMob;
                                    SmartInputField etRefMob = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etRefMob);
                                    if (etRefMob == null) {
                                        id = R.id.etRefMob;
                                        String resourceName = content.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                                    } else {
                                        // The layout's root must be a ScrollView, as it becomes
                                        // the binding root and the content view.
                                        ScrollView root = (ScrollView) content;
                                        id = R.id.spMemType;
                                        CommonSpinnerView spMemType = (CommonSpinnerView) ViewBindings.findChildViewById(content, R.id.spMemType);
                                        if (spMemType == null) {
                                            id = R.id.spMemType;
                                            String resourceName = content.getResources().getResourceName(id);
                                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                                        } else {
                                            this.binding = new ActivityEnquiryBinding(root, btnSubmit, etCity, etEmail, etFirmName, etFirstName, etLastName, etMobNo, etRefMob, spMemType);
                                            this.setContentView((ScrollView) this.getBinding().root);
                                            // llToolbar is inherited. If it is still null when
                                            // this line runs, creation aborts with
                                            // UninitializedPropertyAccessException.
                                            View toolbar = llToolbar;
                                            if (toolbar == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
                                                throw null;
                                            }
                                            // Hidden here, while the other screens in this package
                                            // set a toolbar title from NavData. This screen reads
                                            // no intent extras.
                                            toolbar.setVisibility(View.GONE);
                                            CommonSpinnerView memberSpinner = (CommonSpinnerView) this.getBinding().spMemType;
                                            // Both lists are copied into new ArrayLists in the
                                            // same order, so the name-to-code pairing by index is
                                            // kept.
                                            ArrayList<String> typeList = new ArrayList<>();
                                            CollectionsKt.toCollection(this.memberTypes, typeList);
                                            ArrayList<String> codeList = new ArrayList<>();
                                            CollectionsKt.toCollection(this.memberTypeCodes, codeList);
                                            // Codes go in as the second list, where the complaint
                                            // screen passes null.
                                            CommonSpinnerView.setItemsDefault(memberSpinner, typeList, codeList, 4);
                                            View btnSub = (Button) this.getBinding().btnSubmit;
                                            EnquiryHandler submitHandler = new EnquiryHandler(this, 0);
                                            // Submit clicks reach EnquiryHandler(this, 0) through
                                            // an ActionClickListener rather than directly.
                                            btnSub.setOnClickListener(new ActionClickListener(14, submitHandler));
                                            MutableLiveData response = ((ApiRequester) this.viewModel.getValue()).response;
                                            EnquiryHandler responseHandler = new EnquiryHandler(this, 1);
                                            // Replies reach EnquiryHandler(this, 1) only while
                                            // this activity is at least started, and the observer
                                            // is removed on destroy.
                                            response.observe(this, new ObserverWrapper(responseHandler, 9));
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

}
