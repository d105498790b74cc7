/*
 * Requests a report with a single LASTRECH request and shows it as a chart with a list. onCreate
 * builds the binding, reads the NavData extra for the title, registers an ActionHandler2 on the
 * lazily resolved ApiRequester's responseData and then sends the request. updateEmptyState
 * switches between the chart with its list and an error text. onDestroy stops the chart's
 * animations and empties its data before the activity goes away, and it relies on the binding that
 * onCreate sets.
 */
package com.vallatec.activity;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.report.adapter2.ReportAdapter;

import app.async.ActionHandler2;

import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

import databinding.ministatement.MenuItemBinding;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import model.NavData;

import samples.EmptyChartData;

import app.service.ServiceType;

import viewmodel.ApiRequester;

import java.io.Serializable;
import java.util.ArrayList;

public final class MiniStatementActivity extends ParentActivity {
    public static final int STABILITY = 0;
    /** STABILITY under the name app.async.ActionHandler2 reads. */
    public static final int defaultValue = STABILITY;
    public MenuItemBinding binding;
    public ReportAdapter adapter;
    public final ViewModelLazy viewModel;
    public final ArrayList items;

    public MiniStatementActivity() {
        // ApiRequester is resolved lazily on the first getValue() through the three
        // MiniStatementProvider instances.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new app.actions.MiniStatementProvider(this, 1), new app.actions.MiniStatementProvider(this, 0), new app.actions.MiniStatementProvider(this, 2));
        this.items = new ArrayList();
    }

    public final MenuItemBinding getBinding() {
        MenuItemBinding binding = this.binding;
        if (binding == null) {
            // The exception names miniStatementBinding, not the field name binding.
            Intrinsics.throwUninitializedPropertyAccessException("miniStatementBinding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_mini_statement, null, false);
        // This cast runs before the view checks, so a root of another type throws
        // ClassCastException before any missing view is reported.
        LinearLayout root = (LinearLayout) view;
        RecyclerView rvReport = ViewBindings.findChildViewById(view, R.id.rvReport);
        AnimatedTransactionChartView transactionChart = ViewBindings.findChildViewById(view, R.id.transactionChart);
        TextView tvError = ViewBindings.findChildViewById(view, R.id.tvError);

        // All views are required; the first missing one is reported
        int missingId = 0;
        if (rvReport == null) {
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

        this.binding = new MenuItemBinding(root, rvReport, transactionChart, tvError);

        setContentView((LinearLayout) getBinding().root);

        NavData extraNav;

        // From API 33 NavData comes through IntentExtras; older versions read the NAV_DATA extra
        // and treat a value of another type as null.
        if (Build.VERSION.SDK_INT >= 33) {
            extraNav = (NavData) IntentExtras.getNavData(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("NAV_DATA");
            extraNav = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
        }
        // Missing NavData throws NullPointerException here, so neither the observer nor the
        // request gets set up; appending "" below turns a null title into "null".
        Intrinsics.checkNotNull(extraNav);
        setToolbarTitle(extraNav.title + "");

        // The observer is registered on the same lazy instance before the request is sent through
        // it.
        Object value = viewModel.getValue();

        ((ApiRequester) value).responseData.observe(this, new ObserverWrapper(new ActionHandler2(8, this), 12));

        // The whole request is this one element, with no dates or other fields, unlike a
        // date-range report request.
        String requestBuilder = "<REQTYPE>LASTRECH</REQTYPE>";

        ApiRequester.callService((ApiRequester) viewModel.getValue(), this, requestBuilder, "GetLastRecharge", ServiceType.SERVICE, false, 48);
    }

    public final void updateEmptyState(String msg, boolean show) {
        // With show true the chart and list are hidden and the error view shows the emoji line
        // above msg; with show false they come back and msg goes into the now hidden error view.
        if (show) {
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.GONE);
            ((TextView) getBinding().tvError).setVisibility(View.VISIBLE);
            ((RecyclerView) getBinding().rvReport).setVisibility(View.GONE);

            String emoji = getString(com.vallatec.R.string.no_data_emoji);
            ((TextView) getBinding().tvError).setText(emoji + "\n" + msg);
        } else {
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.VISIBLE);
            ((TextView) getBinding().tvError).setVisibility(View.GONE);
            ((RecyclerView) getBinding().rvReport).setVisibility(View.VISIBLE);

            ((TextView) getBinding().tvError).setText(msg);
        }
    }

    /**
     * getBinding() throws if onCreate failed before the binding was set. selectionAnimator is
     * cancelled and dropped, while progressAnimator is only cancelled and kept. Positions become
     * empty arrays and selectedIndex -1 means nothing is selected. The chart is cleared before
     * super.onDestroy().
     * (The selection animator is the chart's flingAnimator, the progress animator its
     * dataAnimator, and the positions its fromHeights/toHeights.)
     */
    @Override
    public final void onDestroy() {
        // Stop the chart animations and clear its data before the activity goes away
        AnimatedTransactionChartView chart = (AnimatedTransactionChartView) getBinding().transactionChart;
        // Calling getBinding() first means this throws UninitializedPropertyAccessException when
        // onCreate never set the binding, and the chart is not touched.
        ValueAnimator animator = chart.flingAnimator;
        if (animator != null) {
            animator.cancel();
        }
        chart.flingAnimator = null;
        ValueAnimator animator1 = chart.dataAnimator;
        if (animator1 != null) {
            animator1.cancel();
        }
        // Any pending chart update is cancelled before the data it would work on is replaced.
        chart.cancelPendingUpdate();
        // The chart gets the empty dataset from EmptyChartData.create() in place of its previous
        // data.
        chart.chartData = EmptyChartData.create();
        chart.fromHeights = new float[0];
        chart.toHeights = new float[0];
        // Touch state is cleared together with the selection, so no half-finished touch remains on
        // the reset chart.
        chart.touchActive = false;
        chart.selectedIndex = -1;
        // invalidate schedules a redraw, so the chart draws its cleared state.
        chart.invalidate();
        // The parent's onDestroy runs only after the chart has been fully reset.
        super.onDestroy();
    }

}
