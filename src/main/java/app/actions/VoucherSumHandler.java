/*
 * Drives the voucher summary screen through four callbacks chosen by kind. Kind 0 takes a click
 * and opens the activity's filter for ServiceType.VO_SUMMARY with a kind 2 instance as its
 * callback. Kind 2 stores the chosen parameters and calls fetchReport. Kind 1 takes an ApiResponse
 * and lists the returned vouchers, giving the list adapter a kind 3 instance. Any other kind takes
 * one VoucherEntry and asks whether to delete it. Parsed vouchers accumulate in the activity's
 * reportRows, the same list the adapter is built over.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActionRunner;
import app.callback.ActivityActionTask;
import app.callback.DismissClickHandler;
import app.callback2.ActionClickListener;
import app.data.ApiResponse;
import model.NavData;
import app.data.VoucherEntry;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter.MultiTypeReportAdapter;
import app.ui2.DeleteConfirmClickHandler;
import app.ui2.StatusDialogs;
import app.text.StringUtils;
import com.vallatec.R;
import com.vallatec.activity.VoucherSumActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherSumHandler implements Function1 {
    /**
     * 0, 1 and 2 select their own branches; 3 and every other value select the delete prompt.
     */
    public final int kind;
    public final VoucherSumActivity activity;

    public VoucherSumHandler(VoucherSumActivity activity, int tag) {
        this.kind = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int tag = kind;
            VoucherSumActivity voucherSumActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (tag) {
                case 0:
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // showFilter receives a kind 2 instance, whose branch expects a
                    // HashMap<String, String> of parameters.
                    VoucherSumHandler voucherSumHandler = new VoucherSumHandler(voucherSumActivity, 2);
                    voucherSumActivity.showFilter(ServiceType.VO_SUMMARY, "", voucherSumHandler);
                    return unit;
                case 1:
                    ApiResponse state = (ApiResponse) obj;
                    boolean z = state.loading;
                    VoucherSumActivity host = voucherSumActivity;
                    if (z) {
                        ProgressDialogs.showProgress(host);
                    } else {
                        Dialog progress = ProgressDialogs.progressDialog;
                        // The progress dialog is dismissed only if it exists and is showing, and a
                        // loading response still has its error and data examined.
                        if (progress != null && progress.isShowing()) {
                            Dialog shown = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(shown);
                            shown.dismiss();
                        }
                    }
                    String str = state.error;
                    // The error goes to the message area, and the data check below still runs.
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        host.showMessage(str, true);
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // Only the exact string "0" is success; any other STCODE shows STMSG as an
                        // error. A missing MRRESP, STCODE or STMSG throws JSONException, which
                        // leaves through sneakyThrow.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            MenuAction menuAction = host.actionType;
                            ArrayList<VoucherEntry> arrayList = host.reportRows;
                            // actionType must be set before a success arrives. When it is null,
                            // the Kotlin intrinsic throws, so throw null is never reached.
                            if (menuAction != null) {
                                // This switch matches the raw ordinal, so adding, removing or
                                // reordering MenuAction constants before the voucher action
                                // changes which action reaches the list case.
                                switch (menuAction.ordinal()) {
                                    // the action at this ordinal answers with the voucher list
                                    case 34:
                                        JSONArray jSONArrayF12 = CommonUtils.parseJsonArray(jSONObject2, "STMSG", "get(...)");
                                        int length = jSONArrayF12.length();
                                        // Each element becomes one VoucherEntry appended to
                                        // reportRows, and optString gives "" for a missing key.
                                        // reportRows is not cleared here, so repeated successes
                                        // add to the rows already held.
                                        for (int i3 = 0; i3 < length; i3++) {
                                            JSONObject jSONObject3 = jSONArrayF12.getJSONObject(i3);
                                            String strOptString = jSONObject3.optString("VOUCHERNO");
                                            String strN = CommonUtils.optStringChecked(strOptString, "optString(...)", jSONObject3, "MEMBERCODE", "optString(...)");
                                            String strOptString2 = jSONObject3.optString("FIRMNAME");
                                            String strN2 = CommonUtils.optStringChecked(strOptString2, "optString(...)", jSONObject3, "VOUCHERDATE", "optString(...)");
                                            String strOptString3 = jSONObject3.optString("REFNO");
                                            String strN3 = CommonUtils.optStringChecked(strOptString3, "optString(...)", jSONObject3, "AMOUNT", "optString(...)");
                                            String strOptString4 = jSONObject3.optString("REMARKS");
                                            Intrinsics.checkNotNullExpressionValue(strOptString4, "optString(...)");
                                            arrayList.add(new VoucherEntry(strOptString, strN, strOptString2, strN2, strOptString3, strN3, strOptString4));
                                        }
                                        // The emptiness test covers all of reportRows, not only
                                        // the rows from this response.
                                        if (!arrayList.isEmpty()) {
                                            host.showMessage("", false);
                                            ArrayList arrayList2 = host.reportRows;
                                            // The adapter receives a kind 3 instance, whose branch
                                            // takes a VoucherEntry and opens the delete prompt.
                                            VoucherSumHandler voucherSumHandler2 = new VoucherSumHandler(host, 3);
                                            MultiTypeReportAdapter multiTypeReportAdapter = new MultiTypeReportAdapter(host, arrayList2, voucherSumHandler2);
                                            RecyclerView rec = host.getBinding().recyclerView;
                                            rec.setHasFixedSize(false);
                                            rec.setLayoutManager(new LinearLayoutManager(host));
                                            rec.setAdapter(multiTypeReportAdapter);
                                            break;
                                        } else {
                                            host.showMessage("Success Response!!\nData Not Found", true);
                                            break;
                                        }
                                    default:
                                        // STMSG defaults to "App: Empty Message" when it is
                                        // absent.
                                        String strOptString5 = jSONObject2.optString("STMSG", "App: Empty Message");
                                        Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
                                        StatusDialogs.showSuccessDialog(host, 1, "Success!", strOptString5, false, new ActionRunner(17, host));
                                        break;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            host.showMessage(string, true);
                        }
                    }
                    return unit;
                case 2:
                    HashMap<String, String> it = (HashMap) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    NavData navData = voucherSumActivity.navData;
                    // navData must already exist; checkNotNull throws a NullPointerException when
                    // it is null, before the params are stored or the report is fetched.
                    Intrinsics.checkNotNull(navData);
                    // navData ends up holding the same map that is passed to fetchReport.
                    navData.params = it;
                    voucherSumActivity.fetchReport(it);
                    return unit;
                default:
                    VoucherEntry vModel = (VoucherEntry) obj;
                    Intrinsics.checkNotNullParameter(vModel, "vModel");
                    String message = StringUtils.concat("Are you sure, you want to delete this voucher?\n\nVoucher Details As Below :\n\nVoucher No. : ", vModel.voucherNo, "\n");
                    // The OK button's DeleteConfirmClickHandler receives this ActivityActionTask,
                    // built with the activity and the voucher, together with the dialog.
                    ActivityActionTask callback = new ActivityActionTask(11, voucherSumActivity, vModel);
                    Intrinsics.checkNotNullParameter(message, "message");
                    // Any Exception while building the dialog, including a NullPointerException
                    // from checkNotNull when dialog_validation lacks a looked-up view, becomes a
                    // Toast instead of leaving invoke.
                    try {
                        Dialog dialog = new Dialog(voucherSumActivity);
                        dialog.setContentView(R.layout.dialog_validation);
                        // Back presses and outside touches do not close this dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        View viewRequireViewById = dialog.findViewById(R.id.imgIcon);
                        Intrinsics.checkNotNull(viewRequireViewById);
                        ImageView imageView = (ImageView) viewRequireViewById;
                        View viewRequireViewById2 = dialog.findViewById(R.id.txtTitle);
                        Intrinsics.checkNotNull(viewRequireViewById2);
                        TextView textView = (TextView) viewRequireViewById2;
                        View viewRequireViewById3 = dialog.findViewById(R.id.txtMessage);
                        Intrinsics.checkNotNull(viewRequireViewById3);
                        TextView textView2 = (TextView) viewRequireViewById3;
                        View viewRequireViewById4 = dialog.findViewById(R.id.btnOk);
                        Intrinsics.checkNotNull(viewRequireViewById4);
                        Button btnOk = (Button) viewRequireViewById4;
                        View viewRequireViewById5 = dialog.findViewById(R.id.btnCancel);
                        Intrinsics.checkNotNull(viewRequireViewById5);
                        Button btnCancel = (Button) viewRequireViewById5;
                        textView.setText(voucherSumActivity.getString(R.string.confirm_details));
                        textView2.setText(message);
                        // The shared validation layout is restyled here as a delete prompt: an
                        // error icon, the OK button relabelled with the delete string on a red
                        // background, and Cancel shown, since visibility 0 is View.VISIBLE.
                        imageView.setImageResource(R.drawable.ic_error);
                        btnOk.setText(voucherSumActivity.getString(R.string.delete));
                        btnOk.setBackgroundResource(R.drawable.ic_btn_bg_red);
                        btnCancel.setVisibility(0);
                        DeleteConfirmClickHandler deleteConfirmClickHandler = new DeleteConfirmClickHandler(0, callback, dialog);
                        btnOk.setOnClickListener(new ActionClickListener(14, deleteConfirmClickHandler));
                        DismissClickHandler dismissClickHandler = new DismissClickHandler(dialog, 7);
                        btnCancel.setOnClickListener(new ActionClickListener(14, dismissClickHandler));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height
                            // fitted to the content.
                            window.setLayout(-1, -2);
                        }
                        View viewRequireViewById6 = dialog.findViewById(android.R.id.content);
                        Intrinsics.checkNotNull(viewRequireViewById6);
                        viewRequireViewById6.startAnimation(AnimationUtils.loadAnimation(voucherSumActivity, R.anim.dialog_scale));
                        dialog.show();
                    } catch (Exception e) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(voucherSumActivity, String.valueOf(e.getMessage()), 0).show();
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // Exceptions from the other branches, JSONException among them, leave invoke
            // unwrapped. The delete branch's own catch keeps its Exceptions from reaching here.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
