/*
 * Shows a transaction report for the criteria passed in the launching intent. onCreate inflates
 * the layout and binds its four required child views, then registers a TrnReportCallback, wrapped
 * in an ObserverWrapper, on the ApiRequester response LiveData. It then reads the NavData extra,
 * sets the header title and passes NavData.params to loadTransactionReport, which sends a TRNREP
 * request. showState switches between the chart-and-list view and a single error text. binding is
 * null until onCreate assigns it, so getBinding must not be called before then.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.w0_2;
import databinding.ActivityTrnReportBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.TrnReportCallback;
import app.actions.TrnReportProvider;
import app.report.adapter2.ReportAdapter;
import app.callback2.ActionClickListener;
import app.callback.ObserverWrapper;
import util.IntentHelper;
import androidx.viewbinding.ViewBindings;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.service.ServiceType;

import viewmodel.ApiRequester;

import model.NavData;

public final class TrnReportActivity extends ParentActivity {

    /**
     * Assigned only in onCreate, and only after every required child view has been found; read it
     * through getBinding so an early read fails with a named error.
     */
    public ActivityTrnReportBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * The ApiRequester is created on the first getValue; the three TrnReportProvider instances,
     * told apart by their second argument, are passed in ViewModelLazy's order of store, factory
     * and creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new TrnReportProvider(this, 1), new TrnReportProvider(this, 0), new TrnReportProvider(this, 2));
    /**
     * Emptied at the start of every loadTransactionReport call.
     */
    public final ArrayList items = new ArrayList();
    public ReportAdapter adapter;

    public final ActivityTrnReportBinding getBinding() {
        ActivityTrnReportBinding trnReportBinding = this.binding;
        if (trnReportBinding != null) {
            return trnReportBinding;
        }
        // throwUninitializedPropertyAccessException always throws, so the next line is never
        // reached; it only ends the method without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reads KEY_FROM_DT, KEY_TO_DT, KEY_OPR and KEY_STATUS; String.valueOf turns an absent key
     * into the text null, so a map without KEY_STATUS sends <STATUS>null</STATUS> rather than
     * failing.
     */
    public final void loadTransactionReport(HashMap hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "extraData");
        String valueOf = String.valueOf(hashMap.get("KEY_FROM_DT"));
        String valueOf2 = String.valueOf(hashMap.get("KEY_TO_DT"));
        ApiRequester apiRequester = (ApiRequester) this.viewModel.getValue();
        this.items.clear();
        // Fields are concatenated in a fixed order: request type, operator code from KEY_OPR, from
        // and to dates, then status, sent under the method name GetTransactionReport.
        ApiRequester.callService(apiRequester, this, "<REQTYPE>TRNREP</REQTYPE>" + "<SERSMSCODE>" + String.valueOf(hashMap.get("KEY_OPR")) + "</SERSMSCODE>" + "<FDT>" + valueOf + "</FDT>" + "<TDT>" + valueOf2 + "</TDT>" + "<STATUS>" + String.valueOf(hashMap.get("KEY_STATUS")) + "</STATUS>", "GetTransactionReport", ServiceType.SERVICE, false, 48);
    }

    /**
     * When z is true, the chart and list are set to GONE and tvError shows the no-data string, a
     * newline and msg. Otherwise the chart and list are VISIBLE, tvError is GONE, and its text is
     * still set to msg.
     */
    public final void showState(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (z) {
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(8);
            ((TextView) getBinding().tvError).setVisibility(0);
            ((RecyclerView) getBinding().rvReport).setVisibility(8);
            ((TextView) getBinding().tvError).setText(getString(R.string.no_data_emoji) + "\n" + str);
            return;
        }
        ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(0);
        ((TextView) getBinding().tvError).setVisibility(8);
        ((RecyclerView) getBinding().rvReport).setVisibility(0);
        ((TextView) getBinding().tvError).setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_trn_report, null, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first missing one; a layout without rvReport fails with i set to R.id.rvReport.
        int i = R.id.btnFilter;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnFilter);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReport);
            if (recyclerView != null) {
                i = R.id.transactionChart;
                AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) ViewBindings.findChildViewById(inflate, R.id.transactionChart);
                if (animatedTransactionChartView != null) {
                    i = R.id.tvError;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
                    if (textView != null) {
                        this.binding = new ActivityTrnReportBinding(linearLayout, button, recyclerView, animatedTransactionChartView, textView);
                        setContentView((LinearLayout) getBinding().root);
                        ((ApiRequester) this.viewModel.getValue()).response.observe(this, new ObserverWrapper(new TrnReportCallback(this, 1), 23));
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        Serializable serializable;
                        // Android 13 (API 33) and later
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentHelper.getSerializableNavData(intent);
                        } else {
                            // Below API 33 the extra is read with the untyped
                            // getSerializableExtra; the instanceof check maps a missing extra, or
                            // one of another type, to null.
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            serializable = serializableExtra instanceof NavData ? serializableExtra : null;
                        }
                        NavData navData = (NavData) serializable;
                        // Throws a NullPointerException if the intent carries no usable NavData,
                        // so this screen cannot start without it.
                        Intrinsics.checkNotNull(navData);
                        // Concatenating with an empty string turns a null title into the text null
                        // instead of failing.
                        setHeaderTitle("" + navData.title);
                        loadTransactionReport(navData.params);
                        ((Button) getBinding().btnFilter).setOnClickListener(new ActionClickListener(14, new TrnReportCallback(this, 0)));
                        return;
                    }
                }
            }
        }
        // Reached only when a required child view is missing; getResourceName turns the ID left in
        // i into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
