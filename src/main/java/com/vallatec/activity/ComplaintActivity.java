/*
 * Builds a complaint form from a layout, fills its two spinners and its details field, and
 * connects a submit button and a response observer. onCreate must run first, because it sets
 * complaintBinding, which getBinding reads. It also reads a NavData extra from the launching
 * intent; without that extra the screen cannot open. Submit clicks go to ComplaintHandler(this, 0)
 * and view-model replies go to ComplaintHandler(this, 1).
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.w0_2;
import databinding.ActivityComplaintBinding;
import androidx.lifecycle.ViewModelLazy;

import app.callback.ObserverWrapper;

import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.actions.ComplaintHandler;
import app.actions.ComplaintDelegate;

import androidx.viewbinding.ViewBindings;

import viewmodel.ApiRequester;

import model.NavData;

import compat.NavIntents;

public final class ComplaintActivity extends ParentActivity {
    public static final int $stable = 0;
    /**
     * Set once in onCreate. Read it through getBinding, which throws rather than returning null if
     * called before onCreate.
     */
    public ActivityComplaintBinding complaintBinding;
    public final ViewModelLazy viewModel;
    public final List<String> complaintTypes;

    public ComplaintActivity() {
        final ComplaintDelegate complaintDelegate = new ComplaintDelegate(this, 0);
        // In the ViewModelLazy constructor order, ComplaintDelegate(this, 1) supplies the store,
        // (this, 0) the factory and (this, 2) the creation extras. The ApiRequester itself is only
        // created on the first getValue call.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new ComplaintDelegate(this, 1), complaintDelegate, new ComplaintDelegate(this, 2));
        // Fixed labels, in display order, for the spCompReason spinner. The spCompType spinner
        // takes its items from a string array resource instead.
        this.complaintTypes = CollectionsKt.listOf("Customer Not Get Balance", "Wrong Operator Recharge", "Wrong Sub ID Recharge", "Wrong Number Recharge", "Wrong Amount Recharge", "Late Recharge Success", "Wrong Benefit Recharge", "Double Recharge Success");
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming complaintBinding
     * when onCreate has not assigned it yet.
     */
    public final ActivityComplaintBinding getBinding() {
        ActivityComplaintBinding binding = this.complaintBinding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("complaintBinding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = this.getLayoutInflater().inflate(R.layout.activity_complaint, null, false);
        // Each required view is looked up in turn. The first one that is missing aborts creation
        // with a NullPointerException whose message carries that view's full resource name.
        int id = R.id.btnSubmit;
        Button submit = (Button) ViewBindings.findChildViewById(content, R.id.btnSubmit);
        if (submit == null) {
            id = R.id.btnSubmit;
            String resourceName = content.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            id = R.id.etDetails;
            SmartInputField details = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etDetails);
            if (details == null) {
                id = R.id.etDetails;
                String resourceName = content.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                // The inflated root is itself the LinearLayout given to the binding, so the
                // layout's root element must be a LinearLayout or this cast fails.
                LinearLayout root = (LinearLayout) content;
                id = R.id.spCompReason;
                CommonSpinnerView reason = (CommonSpinnerView) ViewBindings.findChildViewById(content, R.id.spCompReason);
                if (reason == null) {
                    id = R.id.spCompReason;
                    String resourceName = content.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    id = R.id.spCompType;
                    CommonSpinnerView type = (CommonSpinnerView) ViewBindings.findChildViewById(content, R.id.spCompType);
                    if (type == null) {
                        id = R.id.spCompType;
                        String resourceName = content.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    } else {
                        this.complaintBinding = new ActivityComplaintBinding(root, submit, details, reason, type);
                        this.setContentView((LinearLayout) this.getBinding().root);
                        Intent intent = this.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        NavData navData;
                        // The one-argument getSerializableExtra is deprecated from API 33, so
                        // newer versions use the NavIntents helper. Older versions read the extra
                        // directly and drop it to null if it is not a NavData.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navData = (NavData) NavIntents.getNavData(intent);
                        } else {
                            Serializable extra = intent.getSerializableExtra("NAV_DATA");
                            navData = extra instanceof NavData ? (NavData) extra : null;
                        }

                        // A missing or wrongly typed NAV_DATA extra ends here with a
                        // NullPointerException, so every caller must put a NavData into the
                        // intent.
                        Intrinsics.checkNotNull(navData);
                        String[] typeArray = this.getResources().getStringArray(R.array.complaintType);
                        Intrinsics.checkNotNullExpressionValue(typeArray, "getStringArray(...)");
                        CommonSpinnerView spinner = (CommonSpinnerView) this.getBinding().spCompType;
                        ArrayList<String> typeList = new ArrayList<>();
                        ArraysKt.toCollection(typeArray, typeList);
                        CommonSpinnerView.setItemsDefault(spinner, typeList, null, 6);
                        spinner = (CommonSpinnerView) this.getBinding().spCompReason;
                        ArrayList<String> reasonList = new ArrayList<>();
                        CollectionsKt.toCollection(this.complaintTypes, reasonList);
                        CommonSpinnerView.setItemsDefault(spinner, reasonList, null, 6);
                        // When the params hold a transaction number, the details text is prefilled
                        // and locked. For example, KEY_TRN_NO 12345 shows "Trn No.: 12345" and
                        // cannot be edited. Without one, the field is left editable.
                        if (navData.params.get("KEY_TRN_NO") != null) {
                            ((SmartInputField) this.getBinding().etDetails).setFieldEnabled(false);
                            ((SmartInputField) this.getBinding().etDetails).setText("Trn No.: " + navData.params.get("KEY_TRN_NO"));
                        } else {
                            ((SmartInputField) this.getBinding().etDetails).setFieldEnabled(true);
                        }

                        submit = (Button) this.getBinding().btnSubmit;
                        ComplaintHandler submitHandler = new ComplaintHandler(this, 0);
                        submit.setOnClickListener(new ActionClickListener(14, submitHandler));
                        // The empty-string concatenation turns a null title into the text "null"
                        // instead of throwing.
                        this.setToolbarTitle("" + navData.title);
                        ApiRequester requester = (ApiRequester) this.viewModel.getValue();
                        MutableLiveData response = requester.response;
                        ComplaintHandler responseHandler = new ComplaintHandler(this, 1);
                        // With this activity as lifecycle owner, replies reach the handler only
                        // while the activity is at least started, and the observer is removed on
                        // destroy.
                        response.observe(this, new ObserverWrapper(responseHandler, 5));
                        return;
                    }
                }
            }
        }
    }

}
