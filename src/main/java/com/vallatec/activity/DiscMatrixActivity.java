/*
 * Shows a discount matrix list. onCreate binds the layout, takes the title from NavData, observes
 * the view model's response, attaches a search watcher and then sends the first request. Retailers
 * skip pattern selection and request the matrix at once with pattern 0. Other roles first request
 * the pattern list, and fetchDiscountMatrix later uses the value chosen in the spinner.
 * requestType records which of the two requests went out last, since both replies arrive on the
 * same response LiveData. showMessage switches the screen between the error text and the list with
 * its search box.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.w0_2;
import databinding.ActivityDiscMatrixBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import compat.NavIntents;

import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.ui.MultiTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.actions.DiscMatrixValueSupplier;

import app.report.adapter2.FilterableList;

import androidx.viewbinding.ViewBindings;

import app.model.MenuAction;
import app.model.UserPrefs;
import app.model.UserRole;

import viewmodel.ApiRequester;

import app.service.ServiceType;

import app.async.ActionHandler2;

import model.NavData;

public final class DiscMatrixActivity extends ParentActivity {
    public static final int $stable = 0;
    public ActivityDiscMatrixBinding binding;
    public FilterableList patternAdapter;
    public final ViewModelLazy viewModel;
    public final ArrayList reportList;
    public MenuAction requestType;

    public DiscMatrixActivity() {
        final DiscMatrixValueSupplier discMatrixValueSupplier = new DiscMatrixValueSupplier(this, 0);
        // Same ViewModelLazy order: DiscMatrixValueSupplier(this, 1) is the store, (this, 0) the
        // factory and (this, 2) the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new DiscMatrixValueSupplier(this, 1), discMatrixValueSupplier, new DiscMatrixValueSupplier(this, 2));
        this.reportList = new ArrayList<>();
        // Starts as PATTERN, matching the first request that non-retailers send from onCreate.
        this.requestType = MenuAction.PATTERN;
    }

    /**
     * Marks the request as FETCH before sending, so the flag already reads FETCH when the reply
     * comes back. For a selected pattern value "7" the payload is
     * <REQTYPE>GDM</REQTYPE><PATID>7</PATID><TYPE></TYPE>. Retailers always send PATID 0 and never
     * read the spinner.
     */
    public final void fetchDiscountMatrix() {
        this.requestType = MenuAction.FETCH;
        String xml;
        if (UserPrefs.instance.getUserRole() == UserRole.RETAILER) {
            xml = "<REQTYPE>GDM</REQTYPE><PATID>0</PATID><TYPE></TYPE>";
        } else {
            String selectedValue = ((CommonSpinnerView) this.getBinding().spPattern).getSelectedValue();
            // A null spinner selection throws here, naming patternID, instead of putting "null"
            // into the payload.
            Intrinsics.checkNotNullParameter(selectedValue, "patternID");
            xml = "<REQTYPE>GDM</REQTYPE><PATID>" + selectedValue + "</PATID><TYPE></TYPE>";
        }

        // Sent as GetDiscountMatrix. The reply arrives on the response LiveData observed in
        // onCreate.
        ApiRequester.sendRequest((ApiRequester) this.viewModel.getValue(), this, xml, "GetDiscountMatrix", ServiceType.SERVICE, false, 48);
    }

    public final ActivityDiscMatrixBinding getBinding() {
        ActivityDiscMatrixBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * With shift true, the list and search are hidden and msg is shown under the no-data emoji
     * line. For example, "No record" becomes the emoji string, a newline, then "No record". With
     * shift false, the list and search show again and the error view is hidden, though its text is
     * still set to msg.
     */
    public final void showMessage(String msg, boolean shift) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (shift) {
            ((TextView) this.getBinding().tvError).setVisibility(View.VISIBLE);
            ((RecyclerView) this.getBinding().rvReport).setVisibility(View.GONE);
            ((SmartInputField) this.getBinding().etSearch).setVisibility(View.GONE);
            ((TextView) this.getBinding().tvError).setText(this.getString(R.string.no_data_emoji) + "\n" + msg);
        } else {
            ((TextView) this.getBinding().tvError).setVisibility(View.GONE);
            ((RecyclerView) this.getBinding().rvReport).setVisibility(View.VISIBLE);
            ((SmartInputField) this.getBinding().etSearch).setVisibility(View.VISIBLE);
            ((TextView) this.getBinding().tvError).setText(msg);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = this.getLayoutInflater();
        View content = inflater.inflate(R.layout.activity_disc_matrix, null, false);
        int id = R.id.etSearch;
        SmartInputField etSearch = (SmartInputField) ViewBindings.findChildViewById(content, R.id.etSearch);
        if (etSearch == null) {
            id = R.id.etSearch;
            String resourceName = content.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            // The layout root must be a LinearLayout, as it becomes the binding's root and the
            // content view.
            LinearLayout root = (LinearLayout) content;
            id = R.id.rvReport;
            RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(content, R.id.rvReport);
            if (rvReport == null) {
                id = R.id.rvReport;
                String resourceName = content.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                id = R.id.spPattern;
                CommonSpinnerView spPattern = (CommonSpinnerView) ViewBindings.findChildViewById(content, R.id.spPattern);
                if (spPattern == null) {
                    id = R.id.spPattern;
                    String resourceName = content.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    id = R.id.tvError;
                    TextView tvError = (TextView) ViewBindings.findChildViewById(content, R.id.tvError);
                    if (tvError == null) {
                        id = R.id.tvError;
                        String resourceName = content.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    } else {
                        this.binding = new ActivityDiscMatrixBinding(root, etSearch, rvReport, spPattern, tvError);
                        this.setContentView((LinearLayout) this.getBinding().root);
                        Intent intent = this.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        NavData navData;
                        // API 33 and above reads NAV_DATA through NavIntents. Below that, a value
                        // that is not a NavData becomes null, and checkNotNull then throws.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navData = (NavData) NavIntents.getNavData(intent);
                        } else {
                            Serializable extra = intent.getSerializableExtra("NAV_DATA");
                            navData = extra instanceof NavData ? (NavData) extra : null;
                        }

                        Intrinsics.checkNotNull(navData);
                        this.setToolbarTitle("" + navData.title);
                        MutableLiveData response = ((ApiRequester) this.viewModel.getValue()).response;
                        ActionHandler2 responseHandler = new ActionHandler2(6, this);
                        // The observer is registered before either request is sent below, so the
                        // first reply already has a handler.
                        response.observe(this, new ObserverWrapper(responseHandler, 8));
                        ((SmartInputField) this.getBinding().etSearch).addTextWatcher(new MultiTextWatcher(this, 4));
                        // Retailers never see the pattern spinner and go straight to the matrix
                        // request.
                        if (UserPrefs.instance.getUserRole() == UserRole.RETAILER) {
                            ((CommonSpinnerView) this.getBinding().spPattern).setVisibility(View.GONE);
                            this.fetchDiscountMatrix();
                        } else {
                            ((CommonSpinnerView) this.getBinding().spPattern).setVisibility(View.VISIBLE);
                            // Reset to PATTERN so this GetPatternList request is the one recorded.
                            // The fixed payload sends SDDP 0.
                            this.requestType = MenuAction.PATTERN;
                            ApiRequester.sendRequest((ApiRequester) this.viewModel.getValue(), this, "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>", "GetPatternList", ServiceType.SERVICE, false, 48);
                        }

                    }
                }
            }
        }
    }

}
