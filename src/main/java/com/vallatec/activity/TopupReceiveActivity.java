/*
 * Shows a report of received top-ups filtered by payment mode, date range and status. onCreate
 * binds the layout, registers the ApiRequester response observer, reads NavData from the Intent
 * and passes its params straight to loadReceiveList. loadReceiveList builds a TRL request and
 * sends it as "GetTopupReceiveList". The NavData is not kept in a field, so every call to
 * loadReceiveList supplies its own filter map. showMessage toggles between the report list and an
 * error text.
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

import app.actions.TopupReceiveHandler;
import app.actions.TopupReceiveProvider;

import app.report.adapter2.MultiLayoutAdapter;

import app.service.ServiceType;

import app.callback.ObserverWrapper;

import com.vallatec.R;

import databinding.ReportBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.callback2.ActionClickListener;

import model.NavData;

import navigation.IntentExtras;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import strings.BuilderUtils;

import viewmodel.ApiRequester;

public final class TopupReceiveActivity extends ParentActivity {
    /**
     * Set once in onCreate; getBinding throws until then.
     */
    public ReportBinding binding;
    public MultiLayoutAdapter trnRepAdapter;
    /**
     * Created on the first getValue() call in onCreate from the store, factory and extras
     * producers passed in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Emptied at the start of every loadReceiveList call.
     */
    public final ArrayList receiveList = new ArrayList<>();

    public static final int INITIAL_POSITION = 0;

    public TopupReceiveActivity() {
        Function0 factoryProducer = new TopupReceiveProvider(this, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ApiRequester.class);
        Function0 storeProducer = new TopupReceiveProvider(this, 1);
        // ViewModelLazy takes the store producer before the factory producer, then the extras
        // producer.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, new TopupReceiveProvider(this, 2));
    }

    /**
     * Before onCreate sets binding, Kotlin's throwUninitializedPropertyAccessException throws, so
     * return null is never reached.
     */
    public final ReportBinding getBinding() {
        ReportBinding reportBinding = this.binding;
        if (reportBinding != null) {
            return reportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /** Opens the date filter for the receive list; the chosen values come back to onApply as a map. */
    public final void requestService(app.model.ServiceType navType, String sptp, kotlin.jvm.functions.Function1 onApply) {
        showFilterDialog(navType, sptp, onApply);
    }

    /**
     * checkNotNullParameter rejects a null map with an exception, while a missing key only becomes
     * the text "null" through String.valueOf.
     */
    public final void loadReceiveList(HashMap extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        String fdt = String.valueOf(extraData.get("KEY_FROM_DT"));
        String tdt = String.valueOf(extraData.get("KEY_TO_DT"));
        String status = String.valueOf(extraData.get("KEY_STATUS"));
        String trnMode = String.valueOf(extraData.get("KEY_TRN_MODE"));
        this.receiveList.clear();
        StringBuilder sb = new StringBuilder();
        // MEMBERCODE is sent empty and the payment mode comes before the dates; trnMode "1" gives
        // a request starting
        // "<REQTYPE>TRL</REQTYPE><MEMBERCODE></MEMBERCODE><PAYMODE>1</PAYMODE><FDT>" followed by
        // the from date.
        sb.append("<REQTYPE>TRL</REQTYPE><MEMBERCODE></MEMBERCODE><PAYMODE>").append(trnMode).append("</PAYMODE><FDT>").append(fdt);
        // The closing FDT tag, the to date, the TDT and ST tags and the status are passed to
        // BuilderUtils.appendAll with the builder.
        BuilderUtils.appendAll(sb, "</FDT><TDT>", tdt, "</TDT><ST>", status);
        String xml = sb.append("</ST>").toString();
        // The reply arrives through the response LiveData observed in onCreate, not as a return
        // value.
        ApiRequester.request((ApiRequester) this.viewModel$delegate.getValue(), this, xml, "GetTopupReceiveList", ServiceType.SERVICE, false, 48);
    }

    /**
     * With error true, tvError shows the no_data_emoji string, a line break and msg, and the list
     * is hidden; with error false the list is shown and tvError hidden but still gets msg as its
     * text.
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
        // Inflated without a parent; missingId always holds the id of the view being looked up.
        View view = layoutInflater.inflate(R.layout.activity_topup_receive, null, false);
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
                    this.binding = new ReportBinding(rootLayout, filterButton, reportList, errorText);
                    setContentView(getBinding().rootView);
                    // The observer is registered before NavData is read, so it is in place before
                    // loadReceiveList sends the first request.
                    LiveData res = ((ApiRequester) this.viewModel$delegate.getValue()).response;
                    TopupReceiveHandler topupReceiveHandler = new TopupReceiveHandler(this, 0);
                    ObserverWrapper observerWrapper = new ObserverWrapper(topupReceiveHandler, 21);
                    // Tied to the activity lifecycle: replies reach it only while the activity is
                    // started, and it is removed on destroy.
                    res.observe(this, observerWrapper);
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    Serializable data;
                    // From API 33 the extra comes from IntentExtras.getNavData; on older versions
                    // "NAV_DATA" is read as a serializable and anything not a NavData becomes
                    // null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        data = IntentExtras.getNavData(intent);
                    } else {
                        data = intent.getSerializableExtra("NAV_DATA");
                        if (!(data instanceof NavData)) {
                            data = null;
                        }
                    }
                    NavData navData = (NavData) data;
                    // A missing or wrong-typed extra stops here with a NullPointerException.
                    Intrinsics.checkNotNull(navData);
                    // Appending "" makes a null title show as "null".
                    setPageTitle(navData.title + "");
                    // The first load uses the params map that came with the Intent.
                    loadReceiveList(navData.params);
                    View btnFilter = getBinding().btnFilter;
                    TopupReceiveHandler topupReceiveHandler2 = new TopupReceiveHandler(this, 1);
                    // The filter button is wired only after the first request has been sent.
                    btnFilter.setOnClickListener(new ActionClickListener(14, topupReceiveHandler2));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
