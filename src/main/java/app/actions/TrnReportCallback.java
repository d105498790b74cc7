/*
 * Routes the transaction report screen's callbacks through one Function1 whose mode picks the
 * branch. A report button click (mode 0) opens the TRN report filter dialog with a new callback in
 * mode 2, whose selected HashMap goes to loadTransactionReport. The report response (mode 1)
 * drives the shared progress dialog, shows errors, turns a successful MRRESP array into
 * TransactionItem rows on the activity's list bound to a ReportAdapter, then plots those rows as a
 * bar chart labelled with the first and last row dates. Throwables from any branch leave invoke
 * unchanged through rethrow.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter2.ReportAdapter;

import styling.ChartConfig;
import styling.ChartType;

import model.ChartData;
import model.ChartEntry;

import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.TrnReportActivity;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

import app.data.ApiResponse;
import app.data.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * As a raw Function1, one class serves as both click listener and response observer; each branch
 * returns Unit.INSTANCE as a Kotlin Unit-returning lambda would.
 */
public final class TrnReportCallback implements Function1 {
    public final TrnReportActivity activity;
    /**
     * Only 0 and 1 have their own branches; 2, created by the click branch, and any other value
     * reach the default branch, which expects a HashMap.
     */
    public final int mode; // 0 = report button click, 1 = report response, other = filter selection

    public TrnReportCallback(TrnReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (mode) {
                case 0: // Report button clicked
                    View btnReuse = (View) value;
                    int i = TrnReportActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(btnReuse, "it");
                    // Mode 2 has no case of its own, so the filter dialog's result lands in the
                    // default branch.
                    TrnReportCallback reportMode = new TrnReportCallback(activity, 2);
                    TrnReportActivity trnReportActivity = activity;
                    trnReportActivity.showFilterDialog(ServiceType.TRN_REPORT, "", reportMode);
                    return Unit.INSTANCE;

                case 1: // Report response
                    ApiResponse response = (ApiResponse) value;
                    TrnReportActivity tix = activity;
                    i = TrnReportActivity.DEFAULT_VALUE;

                    // Handle loading state
                    if (response.loading) {
                        ProgressDialogs.showProgress(tix);
                    } else {
                        // A loading response shows the spinner but still falls through to the
                        // error and data checks; dismissal is guarded so a non-loading response
                        // with no visible dialog changes nothing.
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog d = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(d);
                            d.dismiss();
                        }
                    }

                    // Handle error
                    String err = response.error;
                    // An error does not stop processing; data, if also present, is parsed next and
                    // may overwrite the state.
                    if (err != null) {
                        Log.e("TAG", "Error: " + err);
                        tix.showState(err, true);
                    }

                    // Handle successful response
                    JSONObject json = response.data;
                    if (json != null) {
                        // A missing MRRESP or STCODE throws JSONException, which the catch
                        // rethrows.
                        JSONObject mrResp = json.getJSONObject("MRRESP");
                        String stcode = mrResp.getString("STCODE");
                        // STCODE "0" means STMSG holds the row array; any other code means STMSG
                        // is a message string, shown in the else branch.
                        if (stcode.equals("0")) {
                            tix.showState("", false);

                            ArrayList<TransactionItem> items = tix.items;
                            // Rows are appended to the activity's items; this callback never
                            // clears the list.
                            JSONArray array = CommonUtils.getJsonArray(mrResp, "STMSG", "get(...)");
                            for (int idx = 0, len = array.length(); idx < len; idx++) {
                                JSONObject obj = array.getJSONObject(idx);

                                // Each plain optString value is handed with the next key to
                                // CommonUtils.checkThenOptString, which yields the second field of
                                // the pair; optString gives an empty string for a missing key.
                                String serviceId = obj.optString("SERVICEID");
                                String serviceName = CommonUtils.checkThenOptString(serviceId, "optString(...)", obj,
                                        "SERVICENAME", "optString(...)");
                                String serviceType = obj.optString("SERVICETYPE");
                                String trnNo = CommonUtils.checkThenOptString(serviceType, "optString(...)", obj,
                                        "TRNNO", "optString(...)");
                                String trnDate = obj.optString("TRNDATE");
                                String custMob = CommonUtils.checkThenOptString(trnDate, "optString(...)", obj,
                                        "CUSTOMERMOBILE", "optString(...)");
                                String amount = obj.optString("AMOUNT");
                                String statusText = CommonUtils.checkThenOptString(amount, "optString(...)", obj,
                                        "STATUSTEXT", "optString(...)");
                                String statusMsg = obj.optString("STATUSMSG");
                                String oprId = CommonUtils.checkThenOptString(statusMsg, "optString(...)", obj,
                                        "OPRID", "optString(...)");
                                String opri = obj.optString("OPRI");
                                String rtdp = CommonUtils.checkThenOptString(opri, "optString(...)", obj,
                                        "RTDP", "optString(...)");
                                String rtdr = obj.optString("RTDR");
                                String cname = CommonUtils.checkThenOptString(rtdr, "optString(...)", obj,
                                        "CNAME", "optString(...)");
                                String pid = obj.optString("PID");
                                String memberCode = CommonUtils.checkThenOptString(pid, "optString(...)", obj,
                                        "MEMBERCODE", "optString(...)");
                                String firmName = obj.optString("FIRMNAME");
                                String trnId = CommonUtils.checkThenOptString(firmName, "optString(...)", obj,
                                        "TRNID", "optString(...)");

                                items.add(new TransactionItem(serviceId, serviceName, serviceType, trnNo, trnDate,
                                        custMob, amount, statusText, statusMsg, oprId, opri, rtdp, rtdr, cname,
                                        pid, memberCode, firmName, trnId));
                            }

                            // The whole list decides emptiness, so rows already held keep the list
                            // shown even when STMSG was empty.
                            if (!items.isEmpty()) {
                                tix.showState("", false);
                                // The adapter is stored on the activity and then read back for
                                // attaching; its false flag differs from the true used by the MNP
                                // callback.
                                tix.adapter = new ReportAdapter(tix, items, false);
                                RecyclerView rv = (RecyclerView) tix.getBinding().rvTransactions;
                                rv.setHasFixedSize(false);
                                rv.setLayoutManager(new LinearLayoutManager(tix));
                                ReportAdapter adapter = tix.adapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("trnRepAdapter");
                                    throw null;
                                }
                                rv.setAdapter(adapter);
                            } else {
                                tix.showState("No Response Found!!", true);
                            }

                            // The chart is drawn only when rows exist. The label spans the first
                            // and last rows' formatted trnDate in list order, not sorted order;
                            // three rows give formatDate(row 1) + " - " + formatDate(row 3).
                            if (!items.isEmpty()) {
                                String dateFrom = ParentActivity.formatDate(((TransactionItem) CollectionsKt.first(items)).trnDate);
                                String dateTo = ParentActivity.formatDate(((TransactionItem) CollectionsKt.last(items)).trnDate);
                                String totalSum = StringUtils.concat(dateFrom, " - ", dateTo);

                                // collectionSizeOrDefault returns the list size for a Collection,
                                // so capacity equals items.size(); the 10 would apply only to a
                                // non-collection.
                                ArrayList<ChartEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                for (TransactionItem item : items) {
                                    // Float.parseFloat throws NumberFormatException for a
                                    // non-numeric amount, including the empty string optString
                                    // gives for a missing AMOUNT; that aborts chart building after
                                    // the list is already bound, and the catch rethrows it.
                                    entries.add(new ChartEntry(
                                            item.trnDate,
                                            Float.parseFloat(item.amount),
                                            item.serviceName
                                    ));
                                }

                                // totalSum carries the date range label built above, passed as the
                                // chart's third argument.
                                ChartData chartData = new ChartData(entries, "Mini Statement", totalSum, 20);

                                AnimatedTransactionChartView chartView =
                                        (AnimatedTransactionChartView) tix.getBinding().chartView;

                                ChartConfig chartConfig = new ChartConfig(
                                        ChartType.BAR,
                                        0,
                                        Color.parseColor("#FF5F6D"),
                                        Color.parseColor("#FFC371"),
                                        0, 0, 0, 0,
                                        Color.parseColor("#6C5CE7"),
                                        0, 0,
                                        8387570
                                );

                                chartView.applyConfig(tix, chartConfig, true);

                                AnimatedTransactionChartView chartView2 =
                                        (AnimatedTransactionChartView) tix.getBinding().chartView;

                                i = AnimatedTransactionChartView.ZERO_INDEX;
                                // setChartData is a static call given the same binding chartView,
                                // made after applyConfig has configured it.
                                AnimatedTransactionChartView.setChartData(chartView2, chartData);
                            }

                        } else {
                            String msg = mrResp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                            tix.showState(msg, true);
                        }
                    }
                    return Unit.INSTANCE;

                // The filter dialog's map goes straight to loadTransactionReport; unlike the MNP
                // callback, nothing is stored on navData here.
                default: // Filter selected
                    HashMap payload = (HashMap) value;
                    TrnReportActivity actT = activity;
                    i = TrnReportActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(payload, "it");
                    actT.loadTransactionReport(payload);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only ends this path for the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets the original throwable, checked or not, propagate
        // without a wrapper and without a throws clause on invoke.
        throw (T) thrown;
    }
}
