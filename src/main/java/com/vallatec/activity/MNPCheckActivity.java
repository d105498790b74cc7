/*
 * Loads a transaction report for a date range and then steps through its items one at a time,
 * recording a status for each before showing the finished list. onCreate builds the view binding,
 * registers observers on two ApiRequester instances, reads the NavData extra and passes its params
 * to requestReport, which clears both lists and sends the report request. currentIndex is the
 * shared cursor, where -1 means no walk is running. advance moves the cursor forward, or after the
 * last item hands reportList to the adapter and resets the cursor. recordStatus writes a status
 * into the current item and then calls advance, so the cursor must already be inside items when it
 * runs.
 */
package com.vallatec.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.report.adapter2.ReportAdapter;

import app.async.LoadCoroutine;

import bindings.CallRowBinding;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

import app.math.ProgressDialogs;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.actions.LiveDataObserverWrapper;
import app.actions.MnpCheckCallback;
import app.actions.MnpCheckProvider;

import app.callback2.ActionClickListener;

import model.NavData;
import app.data.TransactionItem;

import app.service.ServiceType;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.ApiRequester;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MNPCheckActivity extends ParentActivity {
    public static final int STABILITY = 0;
    /** The same constant under the name MnpCheckCallback reads. */
    public static final int defaultIndex = STABILITY;
    public CallRowBinding binding;
    public ReportAdapter adapter;
    public NavData navData;
    /**
     * Resolved lazily on the first getValue() through the three MnpCheckProvider instances;
     * requestReport sends its request through this instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created directly with new, so it is a separate ApiRequester from the lazily resolved one,
     * and onCreate observes its responseData with a different callback.
     */
    public final ApiRequester dataViewModel;
    /**
     * The items walked by currentIndex; requestReport clears it, and recordStatus writes a status
     * into the entry at the cursor.
     */
    public final ArrayList items;
    /**
     * Items whose status has been recorded, in the order recorded; advance assigns this same list
     * object to the adapter, so a later clear in requestReport also empties what the adapter
     * holds.
     */
    public final ArrayList reportList;
    public final MutableStateFlow currentIndex;
    public final StateFlow indexWrapper;

    public MNPCheckActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new MnpCheckProvider(this, 1), new MnpCheckProvider(this, 0), new MnpCheckProvider(this, 2));
        this.dataViewModel = new ApiRequester();
        this.items = new ArrayList();
        this.reportList = new ArrayList();
        // -1 means no walk is in progress: advance from -1 moves to 0, and advance at the last
        // index resets it to -1.
        this.currentIndex = StateFlowKt.MutableStateFlow(-1);
        // A read-only view of currentIndex, so reading either one gives the same value.
        this.indexWrapper = FlowKt.asStateFlow(currentIndex);
    }

    public final CallRowBinding getBinding() {
        CallRowBinding binding = this.binding;
        if (binding == null) {
            // Throws when onCreate has not yet assigned the binding, for example when the
            // required-view check threw first.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final void requestReport(HashMap extraData) {
        // String.valueOf turns a missing key into the text "null", which then goes into the
        // request unchanged.
        String fromDate = String.valueOf(extraData.get("KEY_FROM_DT"));
        String toDate = String.valueOf(extraData.get("KEY_TO_DT"));
        // Both lists are emptied before the new request, so the reply for this range starts from
        // empty lists.
        items.clear();

        reportList.clear();

        // The fields are appended in this order into one string with no enclosing element.
        StringBuilder requestBuilder = new StringBuilder();
        requestBuilder.append("<REQTYPE>TRNREP</REQTYPE>");
        requestBuilder.append("<SERSMSCODE></SERSMSCODE>");
        requestBuilder.append("<FDT>" + fromDate + "</FDT>");
        requestBuilder.append("<TDT>" + toDate + "</TDT>");
        requestBuilder.append("<STATUS>1</STATUS>");


        // The request goes out on the lazily resolved viewModel, whose responseData onCreate
        // observes with MnpCheckCallback(this, 0).
        ApiRequester.callService((ApiRequester) viewModel.getValue(), this, requestBuilder.toString(), "GetTransactionReport", ServiceType.SERVICE, false, 48);
    }

    // Moves on to the next item, or publishes the collected results once the last item is done
    public final void advance() {
        // With 3 items the cursor goes -1 to 0, 0 to 1, 1 to 2, and a call at 2 (size - 1)
        // publishes the results instead. With no items size - 1 is -1, so a call at -1 publishes
        // an empty reportList at once.
        if (((Number) currentIndex.getValue()).intValue() != items.size() - 1) {
            currentIndex.setValue(((Number) indexWrapper.getValue()).intValue() + 1);
            return;
        }


        // The progress dialog is a shared static; it is dismissed only if one exists and is
        // showing.
        Dialog progressDialog = ProgressDialogs.progressDialog;

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                ProgressDialogs.progressDialog.dismiss();
            }
        }

        // Without an adapter the results stay in reportList and are not shown.
        if (adapter != null) {
            adapter.reportList = reportList;
            adapter.notifyDataSetChanged();
        }

        // Resetting to -1 marks the walk as finished, so the next advance starts again at index 0.
        currentIndex.setValue(-1);
    }

    public final void updateEmptyState(String msg, boolean show) {
        // With show true the status button, chart and list give way to the error text; with show
        // false they come back and msg goes into the now hidden error view.
        if (show) {
            ((Button) getBinding().btnStatusCheck).setVisibility(View.GONE);
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.GONE);
            ((TextView) getBinding().tvError).setVisibility(View.VISIBLE);
            ((RecyclerView) getBinding().rvReport).setVisibility(View.GONE);

            // The no-data emoji resource is placed on its own line above msg.
            String emoji = getString(com.vallatec.R.string.no_data_emoji);
            ((TextView) getBinding().tvError).setText(emoji + "\n" + msg);
        } else {
            ((Button) getBinding().btnStatusCheck).setVisibility(View.VISIBLE);
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.VISIBLE);
            ((TextView) getBinding().tvError).setVisibility(View.GONE);
            ((RecyclerView) getBinding().rvReport).setVisibility(View.VISIBLE);

            ((TextView) getBinding().tvError).setText(msg);
        }
    }

    /** updateEmptyState under the name MnpCheckCallback calls for the report answer. */
    public final void showStatus(String msg, boolean show) {
        updateEmptyState(msg, show);
    }

    /** recordStatus under the name MnpCheckCallback calls with each check answer. */
    public final void showCheckResult(String status) {
        recordStatus(status);
    }

    public final void recordStatus(String status) {
        // The cursor must lie within items; at -1, when no walk is running, items.get throws
        // IndexOutOfBoundsException.
        int index = ((Number) currentIndex.getValue()).intValue();

        ((TransactionItem) items.get(index)).status = status;

        // currentIndex has not changed since the line above, so this is the same item that just
        // received its status.
        TransactionItem item = (TransactionItem) items.get(((Number) currentIndex.getValue()).intValue());

        // reportList gets a reference to the same object held in items, not a copy.
        reportList.add(item);

        // advance either moves to the next item or, at the last one, publishes reportList.
        advance();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_mnp_report, null, false);
        Button btnFilter = ViewBindings.findChildViewById(view, R.id.btnFilter);
        Button btnStatusCheck = ViewBindings.findChildViewById(view, R.id.btnStatusCheck);
        RecyclerView rvReport = ViewBindings.findChildViewById(view, R.id.rvReport);
        AnimatedTransactionChartView transactionChart = ViewBindings.findChildViewById(view, R.id.transactionChart);
        TextView tvError = ViewBindings.findChildViewById(view, R.id.tvError);

        // All views are required; the first missing one is reported
        int missingId = 0;
        if (btnFilter == null) {
            missingId = R.id.btnFilter;
        } else if (btnStatusCheck == null) {
            missingId = R.id.btnStatusCheck;
        } else if (rvReport == null) {
            missingId = R.id.rvReport;
        } else if (transactionChart == null) {
            missingId = R.id.transactionChart;
        } else if (tvError == null) {
            missingId = R.id.tvError;
        }
        // The message names the first missing view by its resource name in package:type/name form.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        this.binding = new CallRowBinding((LinearLayout) view, btnFilter, btnStatusCheck, rvReport, transactionChart, tvError);

        setContentView((LinearLayout) getBinding().root);

        Object value = viewModel.getValue();

        Object value2 = dataViewModel;

        ((ApiRequester) value).responseData.observe(this, new LiveDataObserverWrapper(new MnpCheckCallback(this, 0), 1));

        ((ApiRequester) value2).responseData.observe(this, new LiveDataObserverWrapper(new MnpCheckCallback(this, 1), 1));

        NavData extraNav;

        // From API 33 NavData is read through IntentExtras; older versions read the NAV_DATA
        // serializable extra and turn a value of another type into null.
        if (Build.VERSION.SDK_INT >= 33) {
            extraNav = (NavData) IntentExtras.getNavData(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("NAV_DATA");
            extraNav = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
        }

        navData = extraNav;

        // Throws NullPointerException when the extra is missing or is not NavData, which ends
        // onCreate before any request is sent.
        Intrinsics.checkNotNull(navData);

        // Appending "" turns a null title into the text "null".
        setToolbarTitle(navData.title + "");

        // This must come after navData is set, since the request dates come from its params.
        requestReport(navData.params);

        // Filter and status-check clicks go to MnpCheckCallback with the values 2 and 3.
        CallRowBinding binding = getBinding();
        ((Button) binding.btnFilter).setOnClickListener(new ActionClickListener(14, new MnpCheckCallback(this, 2)));
        ((Button) binding.btnStatusCheck).setOnClickListener(new ActionClickListener(14, new MnpCheckCallback(this, 3)));

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null, 5));
    }
}
