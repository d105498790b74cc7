/*
 * Shows a report of top-ups for one member over a date range. onCreate binds the layout, reads the
 * NavData passed in the launching Intent, wires the filter button and the ApiRequester response
 * observer, then calls loadTopupList. loadTopupList builds a GTL request from the navData params
 * and sends it as "GetTopupList". navData is shared state that must be set before loadTopupList or
 * loadData runs. showMessage switches the screen between the report list and an error text.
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

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.actions.TopupListHandler;
import app.actions.TopupListSupplier;

import app.service.ServiceType;

import app.callback.ObserverWrapper;

import com.vallatec.R;

import databinding.TopupListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.callback2.ActionClickListener;

import model.NavData;

import navigation.IntentExtras;

import java.io.Serializable;
import java.util.ArrayList;

import app.text.StringUtils;

import viewmodel.ApiRequester;

public final class TopupListActivity extends ParentActivity {
    /**
     * Set once in onCreate; getBinding throws until then.
     */
    public TopupListBinding binding;
    /**
     * Filled from the Intent in onCreate; loadTopupList reads KEY_FROM_DT, KEY_TO_DT and KEY_MCODE
     * from its params and stops with a NullPointerException while it is null.
     */
    public NavData navData;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Emptied at the start of every loadTopupList call.
     */
    public final ArrayList topupList = new ArrayList<>();

    public static final int INITIAL_POSITION = 0;

    public TopupListActivity() {
        Function0 factoryProducer = new TopupListSupplier(this, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ApiRequester.class);
        Function0 storeProducer = new TopupListSupplier(this, 1);
        // ViewModelLazy takes the ApiRequester class and then the store, factory and extras
        // producers in that order; the view model is created on the first getValue() call, which
        // is in onCreate, and reused after that.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, new TopupListSupplier(this, 2));
    }

    /**
     * Returns the binding built in onCreate; before that, Kotlin's
     * throwUninitializedPropertyAccessException throws, so the trailing return null is never
     * reached.
     */
    public final TopupListBinding getBinding() {
        TopupListBinding topupListBinding = this.binding;
        if (topupListBinding != null) {
            return topupListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /** Opens the date filter for this list; the chosen values come back to onApply as a map. */
    public final void openFilter(app.model.ServiceType navType, String sptp, kotlin.jvm.functions.Function1 onApply) {
        showFilterDialog(navType, sptp, onApply);
    }

    /** Reloads the list with the current navData params (see loadTopupList). */
    public final void loadData() {
        loadTopupList();
    }

    public final void loadTopupList() {
        NavData navData = this.navData;
        Intrinsics.checkNotNull(navData);
        // String.valueOf turns a missing key into the text "null", which goes into the request as
        // is; a params map without KEY_TO_DT sends a TDT of "null".
        String fromDt = String.valueOf(navData.params.get("KEY_FROM_DT"));
        NavData navData2 = this.navData;
        Intrinsics.checkNotNull(navData2);
        String toDt = String.valueOf(navData2.params.get("KEY_TO_DT"));
        NavData navData3 = this.navData;
        Intrinsics.checkNotNull(navData3);
        String mcode = String.valueOf(navData3.params.get("KEY_MCODE"));
        this.topupList.clear();
        // The builder holds the GTL request type, the member code and the from date; the closing
        // FDT tag, the to date and the TDT tags are handed to StringUtils.joinParts with it.
        String xml = StringUtils.joinParts(new StringBuilder("<REQTYPE>GTL</REQTYPE><MEMBERCODE>").append(mcode).append("</MEMBERCODE><FDT>").append(fromDt), "</FDT><TDT>", toDt, "</TDT>");
        // The reply does not come back here; it arrives through the response LiveData observed in
        // onCreate.
        ApiRequester.request((ApiRequester) this.viewModel$delegate.getValue(), this, xml, "GetTopupList", ServiceType.SERVICE, false, 48);
    }

    /**
     * With error true, tvError shows the no_data_emoji string, a line break and msg, and the list
     * is hidden; msg "No record" puts "No record" on the second line. With error false the list is
     * shown and tvError hidden, though its text is still set to msg.
     */
    public final void showMessage(String msg, boolean error) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (error) {
            getBinding().tvError.setVisibility(View.VISIBLE);
            getBinding().rvReport.setVisibility(View.GONE);
            TextView textView = getBinding().tvError;
            textView.setText(getString(R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        getBinding().tvError.setVisibility(View.GONE);
        getBinding().rvReport.setVisibility(View.VISIBLE);
        getBinding().tvError.setText(msg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent so setContentView can attach it; each required child is then
        // looked up in turn, and missingId always holds the id being looked up.
        View view = layoutInflater.inflate(R.layout.activity_topup_list, null, false);
        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.btnFilter;
        Button filterButton = (Button) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (filterButton != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView reportList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (reportList != null) {
                missingId = R.id.tvError;
                TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (errorText != null) {
                    this.binding = new TopupListBinding(rootLayout, filterButton, reportList, errorText);
                    setContentView(getBinding().rootView);
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    Serializable data;
                    if (Build.VERSION.SDK_INT >= 33) {
                        data = IntentExtras.getNavData(intent);
                    } else {
                        data = intent.getSerializableExtra("NAV_DATA");
                        if (!(data instanceof NavData)) {
                            data = null;
                        }
                    }
                    this.navData = (NavData) data;
                    NavData available = this.navData;
                    Intrinsics.checkNotNull(available);
                    // Appending "" makes a null title show as the text "null".
                    setPageTitle(available.title + "");
                    View btnFilter = getBinding().btnFilter;
                    TopupListHandler topupListHandler = new TopupListHandler(this, 0);
                    btnFilter.setOnClickListener(new ActionClickListener(14, topupListHandler));
                    LiveData res = ((ApiRequester) this.viewModel$delegate.getValue()).response;
                    TopupListHandler topupListHandler2 = new TopupListHandler(this, 1);
                    ObserverWrapper observerWrapper = new ObserverWrapper(topupListHandler2, 20);
                    // Observed with the activity as lifecycle owner, so replies are delivered only
                    // while it is at least started, and the observer is removed when it is
                    // destroyed.
                    res.observe(this, observerWrapper);
                    // Runs last, once navData is set, because loadTopupList requires it.
                    loadTopupList();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing view, e.g.
        // btnFilter when the button is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
