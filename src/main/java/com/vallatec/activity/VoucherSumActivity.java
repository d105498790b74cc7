/*
 * Shows a voucher summary report. onCreate inflates and binds the layout, reads NavData from the
 * launching intent, sets the toolbar title, wires the filter button and the result observer, and
 * then calls fetchReport with the params carried in NavData. fetchReport turns four map entries
 * into an XML-tagged request and sends it through the lazily created ApiRequester view model; the
 * reply comes back through resultLiveData to a VoucherSumHandler. showMessage switches between the
 * error text and the report list. onCreate must set binding before getBinding or showMessage runs,
 * or they throw.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ActionClickListener;

import app.service.ServiceType;

import app.callback.ObserverWrapper;

import com.vallatec.R;

import compat.IntentExtras;

import databinding.ReportBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.model.MenuAction;

import model.NavData;

import app.actions.VoucherSumHandler;
import app.actions.VoucherSumProvider;

import app.text.StringUtils;

import app.npp.util.CommonUtils;

import viewmodel.ApiRequester;

import androidx.viewbinding.ViewBindings;

public final class VoucherSumActivity extends ParentActivity {

    /**
     * Set once in onCreate after every required view is found; until then getBinding and
     * showMessage throw UninitializedPropertyAccessException.
     */
    public ReportBinding binding;
    /**
     * fetchReport sets this to OTHER before each request, marking the kind of request in flight.
     */
    public MenuAction actionType;
    public NavData navData;
    /**
     * fetchReport clears this at the start of each request, so rows from an earlier result are not
     * kept alongside the new one.
     */
    public final ArrayList reportRows = new ArrayList<>();
    /**
     * The ApiRequester is built on the first getValue call; the three VoucherSumProvider instances
     * supply, in that order, the view model store, the factory and the creation extras.
     */
    public final ViewModelLazy apiRequester$delegate =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class),
                    new VoucherSumProvider(this, 1),
                    new VoucherSumProvider(this, 0),
                    new VoucherSumProvider(this, 2));

    public static final int $stable = 0;

    /**
     * Returns the bound views, or throws UninitializedPropertyAccessException naming binding; the
     * throw null is never reached and only ends the method for Java's flow rules.
     */
    public final ReportBinding getBinding() {
        ReportBinding binding = this.binding;
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Each extra goes through String.valueOf, so a missing key becomes the text "null", not an
     * error. htmlEncode escapes markup characters so a value cannot break the XML tags. For
     * example, member code A&B is sent as A&amp;B.
     */
    public final void fetchReport(HashMap extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");

        String fromDt = TextUtils.htmlEncode(String.valueOf(extraData.get("KEY_FROM_DT")));
        String toDt = TextUtils.htmlEncode(String.valueOf(extraData.get("KEY_TO_DT")));
        String memberCode = TextUtils.htmlEncode(String.valueOf(extraData.get("KEY_MCODE")));
        String walletType = TextUtils.htmlEncode(String.valueOf(extraData.get("KEY_WTYPE")));

        // Clearing and resetting actionType before sending means the new reply is read against an
        // empty row list and the OTHER action.
        reportRows.clear();
        actionType = MenuAction.OTHER;

        // joinParts builds the first five pieces and appendAll adds the rest, so the elements come
        // out in the order REQTYPE (fixed VREP), MEMBERCODE, FDT, TDT, WT.
        String requestData = CommonUtils.appendAll(
                StringUtils.joinParts("<REQTYPE>VREP</REQTYPE><MEMBERCODE>",
                        memberCode,
                        "</MEMBERCODE><FDT>",
                        fromDt,
                        "</FDT><TDT>"),
                toDt,
                "</TDT><WT>",
                walletType,
                "</WT>"
        );

        // Sent under the name GetVoucherReport with the SERVICE type; the reply arrives through
        // resultLiveData, which onCreate observes.
        ApiRequester.request((ApiRequester) apiRequester$delegate.getValue(), this, requestData,
                "GetVoucherReport", ServiceType.SERVICE, false, 48);
    }

    /** Opens the date filter of the voucher summary; the chosen values come back to onApply as a map. */
    public final void showFilter(app.model.ServiceType navType, String sptp, kotlin.jvm.functions.Function1 onApply) {
        showFilterDialog(navType, sptp, onApply);
    }

    /**
     * With isError true the error text is shown and the list hidden (visibility 0 is VISIBLE, 8 is
     * GONE); with false the list is shown, the error view hidden, and msg set as its text.
     */
    public final void showMessage(String msg, boolean isError) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ReportBinding binding;

        if (isError) {
            // Each step rereads this.binding and throws if onCreate has not set it yet.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((View)binding.tvError).setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((View)binding.rvReport).setVisibility(8);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // For msg "No records" the view shows the no_data_emoji string, a line break, then No
            // records.
            String noDataEmoji = getString(R.string.no_data_emoji);
            binding.tvError.setText(noDataEmoji + "\n" + msg);
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((View)binding.tvError).setVisibility(8);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((View)binding.rvReport).setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.tvError.setText(msg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and bind its views; a missing view ends in the exception below.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_voucher_sum, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first required view that was not found.
        int missingId = R.id.btnFilter;
        Button filterButton = (Button) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (filterButton != null) {
            // The inflated root itself is the LinearLayout, so it is cast rather than looked up.
            LinearLayout rootLayout = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView reportList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (reportList != null) {
                missingId = R.id.tvError;
                TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (errorView != null) {
                    binding = new ReportBinding(rootLayout, filterButton, reportList, errorView);

                    setContentView(getBinding().rootView);

                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                    // NAV_DATA is read differently from Android 13 (API 33) on.
                    Serializable serializable;
                    // From API 33 on the IntentExtras helper reads the extra; below it, the
                    // instanceof check turns a value of any other type into null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentExtras.getSerializable(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        serializable = serializableExtra instanceof NavData ? serializableExtra : null;
                    }
                    NavData navData2 = (NavData) serializable;
                    navData = navData2;

                    // Throws NullPointerException if NAV_DATA was absent or not a NavData, so the
                    // screen cannot start without it.
                    Intrinsics.checkNotNull(navData2);
                    // Concatenating with an empty string turns a null title into the text null
                    // instead of failing.
                    setToolbarTitle("" + navData2.title);

                    // Both listeners are registered before the first fetchReport, so the reply to
                    // that first request is delivered to the VoucherSumHandler observer.
                    getBinding().btnFilter.setOnClickListener(new ActionClickListener(14, new VoucherSumHandler(this, 0)));
                    ((ApiRequester) apiRequester$delegate.getValue()).resultLiveData
                            .observe(this, new ObserverWrapper(new VoucherSumHandler(this, 1), 26));

                    NavData navData3 = navData;
                    Intrinsics.checkNotNull(navData3);
                    // The initial load uses NavData params as the filter map; any of the four keys
                    // missing from it is sent as the text null.
                    fetchReport(navData3.params);
                    return;
                }
            }
        }
        // getResourceName gives the full resource name, such as the package, type and entry name
        // of the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
