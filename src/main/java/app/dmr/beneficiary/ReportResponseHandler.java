/*
 * Handles the report screen's three callback kinds in one Function1, choosing the kind by the mode
 * passed at construction. Mode 1 receives the filter button's View and opens the filter dialog,
 * handing it a new mode-2 handler. The dialog then calls that mode-2 handler with its HashMap,
 * which is forwarded to requestReport. Mode 0 receives each ApiResponse of that request: it
 * toggles the shared progress dialog, shows any error, and turns the MRRESP body's STMSG array
 * into DmrReport rows for the activity's RecyclerView.
 */
package app.dmr.beneficiary;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.commonDMR.activities.DMRCMNReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.math.ProgressDialogs;

import app.navigation.SwitchFunction;

import app.report.adapter.ReportAdapter;

import app.model.ServiceType;

import app.dmr.model.DmrReport;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportResponseHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 expects an ApiResponse, 1 a View, and any other value a
     * HashMap. A mode paired with the wrong argument type fails with ClassCastException.
     */
    public final int mode;
    public final DMRCMNReportActivity activity;

    public ReportResponseHandler(DMRCMNReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 1: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The refund flag picks the service type passed to the dialog. The new mode-2
                    // handler is what later receives the dialog's filter map, so the click and the
                    // request stay linked through this chain.
                    this.activity.showFilterDialog(this.activity.isRefund ? ServiceType.MTRANS_REFUND : ServiceType.MTRANS_REP, this.activity.sptp, new ReportResponseHandler(this.activity, 2));
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached for every mode other than 0 and 1, not only 2, so any such instance
                    // treats its argument as the filter map.
                    HashMap hashMap = (HashMap) obj;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    this.activity.requestReport(hashMap);
                    return Unit.INSTANCE;
                }
                case 0: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // The loading flag only decides whether to show or dismiss the progress
                    // dialog. The error and json checks below still run on the same response, so a
                    // single response can both report an error and carry a body.
                    if (apiResponse.loading) {
                        ProgressDialogs.showProgress(this.activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog progressDialog = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(progressDialog);
                            progressDialog.dismiss();
                        }
                    }
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        this.activity.showMessage(str, true);
                    }
                    JSONObject body = apiResponse.json;
                    if (body != null) {
                        // getJSONObject and getString throw JSONException if MRRESP or STCODE is
                        // missing. The catch below rethrows it unchanged rather than showing a
                        // message.
                        JSONObject mrResp = body.getJSONObject("MRRESP");
                        if (mrResp.getString("STCODE").equals("0")) {
                            this.activity.showMessage("", false);
                            // Rows are appended to the activity's own list, and nothing here
                            // clears it first, so it keeps whatever entries it already held.
                            ArrayList arrayList = this.activity.reportList;
                            JSONArray array = (JSONArray) mrResp.get("STMSG");
                            int length = array.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject item = array.getJSONObject(index);
                                // optString returns an empty string for an absent key. For
                                // example, an item of {"TID":"7","AMT":"100"} yields a report with
                                // TID "7", AMT "100" and every other field "".
                                arrayList.add(new DmrReport(item.optString("TID"), item.optString("TD"), item.optString("CN"), item.optString("CM"), item.optString("RN"), item.optString("RM"), item.optString("BN"), item.optString("AC"), item.optString("AMT"), item.optString("UTR"), item.optString("FEE"), item.optString("CH"), item.optString("STC"), item.optString("ST"), item.optString("REM"), item.optString("RNO"), item.optString("RTC"), item.optString("RTFN"), item.optString("BTID"), item.optString("BUTR"), item.optString("BAMT"), item.optString("BNO")));
                            }
                            // This tests the whole list, not just this response. If the list
                            // already held rows, an empty STMSG array still rebuilds the adapter
                            // instead of showing the not-found message.
                            if (!arrayList.isEmpty()) {
                                this.activity.showMessage("", false);
                                ReportAdapter adapter = new ReportAdapter(this.activity, arrayList, this.activity.isRefund, new SwitchFunction(2));
                                RecyclerView recyclerView = this.activity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                                recyclerView.setAdapter(adapter);
                            } else {
                                this.activity.showMessage("No Response Found!!", true);
                            }
                        } else {
                            // For any STCODE other than "0", STMSG is read as a plain string and
                            // shown in place of a list.
                            String string = mrResp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            this.activity.showMessage(string, true);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Lets JSONException and other checked exceptions leave invoke, whose Function1
            // signature declares none, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
