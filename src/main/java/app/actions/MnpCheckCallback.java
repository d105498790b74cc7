/*
 * Handles the callbacks of an MNP check screen through one Function1 whose mode, fixed at
 * construction, picks the branch in invoke. Modes 0 and 1 consume ApiResponse objects: mode 0
 * turns a successful MRRESP row array into TransactionItem rows appended to the activity's items
 * and bound to a ReportAdapter on rvReport, while mode 1 shows the OPER value or "Check Failed".
 * Mode 2 is a click handler that opens the MNP report filter dialog with a new callback in mode 4,
 * whose chosen map is stored on navData.params and passed to requestReport. Mode 3 starts advance
 * only once report rows exist, so a check follows a loaded report. Any throwable leaves invoke
 * unchanged through rethrow.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter2.ReportAdapter;

import com.vallatec.activity.MNPCheckActivity;

import app.data.ApiResponse;
import model.NavData;
import app.data.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

    /**
     * Implements the raw Kotlin Function1 so one instance can be handed wherever the activity
     * expects a lambda; each branch returns Unit.INSTANCE as a Kotlin Unit-returning function
     * would.
     */
    public final class MnpCheckCallback implements Function1 {
        public final MNPCheckActivity activity;
        /**
         * Values 0 to 3 select the branches listed beside the field; any other value, such as the
         * 4 created for the filter dialog, falls to the default branch, which expects a HashMap.
         */
        public final int mode; // 0 = report response, 1 = check response, 2 = report button click, 3 = check button click, other = filter selection

        public MnpCheckCallback(MNPCheckActivity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public final Object invoke(Object value) {
            try {
                switch (mode) {
                    case 0:
                        ApiResponse response = (ApiResponse) value;

                        MNPCheckActivity listActivity = activity;
                        int i = MNPCheckActivity.defaultIndex;
                        // Loading and result are handled in the same pass: a response with loading
                        // set still goes on to the error and data checks below, so the spinner is
                        // shown and any data present is processed too.
                        if (response.loading) {
                            ProgressDialogs.showProgress(listActivity);
                        } else {
                            Dialog dialog = ProgressDialogs.progressDialog;
                            // The dialog is dismissed only when it exists and is showing, so a
                            // finished response with no spinner on screen does nothing here.
                            if (dialog != null && dialog.isShowing()) {
                                Dialog d = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(d);
                                d.dismiss();
                            }
                        }

                        String err = response.error;
                        // Error and data are not exclusive; if both are set, the error status is
                        // shown first and the data block below may then replace it.
                        if (err != null) {
                            Log.e("TAG", "Error: " + err);
                            listActivity.showStatus(err, true);
                        }

                        JSONObject json = response.data;
                        if (json != null) {
                            // getJSONObject and getString throw JSONException when MRRESP or
                            // STCODE is missing; the catch below rethrows it out of invoke
                            // unchanged.
                            JSONObject mrResp = json.getJSONObject("MRRESP");
                            String stMsg = mrResp.getString("STCODE");
                            // STCODE "0" marks success, with STMSG as an array of rows; any other
                            // code means STMSG is a plain message string, shown as an error in the
                            // else branch.
                            if (stMsg.equals("0")) {
                                listActivity.showStatus("", false);

                                ArrayList<TransactionItem> items = listActivity.items;
                                // Rows are appended to the activity's own items list; this
                                // callback never clears it, so the list holds whatever it held
                                // before plus the new rows.
                                JSONArray stArray = CommonUtils.getJsonArray(mrResp,"STMSG","get(...)");

                                for (int index = 0, size = stArray.length(); index < size; index++) {
                                    JSONObject obj = stArray.getJSONObject(index);

                                    // Fields are read in pairs: each plain optString result is
                                    // passed with the next key to CommonUtils.checkThenOptString,
                                    // which yields the second field. optString returns an empty
                                    // string for a missing key rather than null.
                                    String serviceId = obj.optString("SERVICEID");
                                    String serviceName = CommonUtils.checkThenOptString(serviceId, "optString(...)",
                                            obj, "SERVICENAME", "optString(...)");
                                    String serviceType = obj.optString("SERVICETYPE");
                                    String trnNo = CommonUtils.checkThenOptString(serviceType, "optString(...)",
                                            obj, "TRNNO", "optString(...)");
                                    String trnDate = obj.optString("TRNDATE");
                                    String custMobile = CommonUtils.checkThenOptString(trnDate, "optString(...)",
                                            obj, "CUSTOMERMOBILE", "optString(...)");
                                    String amount = obj.optString("AMOUNT");
                                    String statusText = CommonUtils.checkThenOptString(amount, "optString(...)",
                                            obj, "STATUSTEXT", "optString(...)");
                                    String statusMsg = obj.optString("STATUSMSG");
                                    String oprId = CommonUtils.checkThenOptString(statusMsg, "optString(...)",
                                            obj, "OPRID", "optString(...)");
                                    String remarkOne = obj.optString("OPRI");
                                    String remarkTwo = CommonUtils.checkThenOptString(remarkOne, "optString(...)",
                                            obj, "RTDP", "optString(...)");
                                    String remarkThree = obj.optString("RTDR");
                                    String customerName = CommonUtils.checkThenOptString(remarkThree, "optString(...)",
                                            obj, "CNAME", "optString(...)");
                                    String memberId = obj.optString("PID");
                                    String memberCode = CommonUtils.checkThenOptString(memberId, "optString(...)",
                                            obj, "MEMBERCODE", "optString(...)");
                                    String firmName = obj.optString("FIRMNAME");
                                    String transactionId = CommonUtils.checkThenOptString(firmName, "optString(...)",
                                            obj, "TRNID", "optString(...)");

                                    // Argument order follows the constructor's 18 parameters;
                                    // OPRI, RTDP and RTDR fill the remarkOne to remarkThree slots.
                                    TransactionItem item = new TransactionItem(
                                            serviceId, serviceName, serviceType, trnNo, trnDate,
                                            custMobile, amount, statusText, statusMsg, oprId,
                                            remarkOne, remarkTwo, remarkThree, customerName,
                                            memberId, memberCode, firmName, transactionId
                                    );
                                    items.add(item);
                                }

                                // Emptiness is judged on the whole list, so with STCODE 0 and an
                                // empty STMSG array "No Response Found!!" appears only if items
                                // held no rows already.
                                if (!items.isEmpty()) {
                                    listActivity.showStatus("", false);
                                    // A new adapter is built on every successful response and
                                    // stored on the activity before being attached; its true flag
                                    // differs from the false passed by the transaction report
                                    // callback.
                                    listActivity.adapter = new ReportAdapter(listActivity, items, true);

                                    RecyclerView rv = (RecyclerView) listActivity.getBinding().rvReport;
                                    rv.setHasFixedSize(false);
                                    rv.setLayoutManager(new LinearLayoutManager(listActivity));
                                    rv.setAdapter(listActivity.adapter);
                                } else {
                                    listActivity.showStatus("No Response Found!!", true);
                                }
                            } else {
                                String msg = mrResp.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                listActivity.showStatus(msg, true);
                            }
                        }
                        return Unit.INSTANCE;
                    // Check response: the result label comes from STMSG.OPER on success, or is
                    // "Check Failed" on an error or a non-zero STCODE.
                    case 1:
                        MNPCheckActivity checkActivity = activity;
                        ApiResponse response1 = (ApiResponse) value;

                        int i1 = MNPCheckActivity.defaultIndex;

                        String errorMessage = response1.error;
                        if (errorMessage != null) {
                            Log.e("TAG", "Error: " + errorMessage);
                            checkActivity.showCheckResult("Check Failed");
                        }

                        JSONObject jsonObject = response1.data;
                        if (jsonObject != null) {
                            JSONObject msResp = jsonObject.getJSONObject("MRRESP");
                            String stCode = msResp.getString("STCODE");
                            if (stCode.equals("0")) {
                                JSONObject stMsg = msResp.getJSONObject("STMSG");
                                // OPER defaults to an empty string, so a success without OPER
                                // shows an empty result rather than throwing.
                                String oper = stMsg.optString("OPER", "");
                                Intrinsics.checkNotNullExpressionValue(oper, "optString(...)");

                                stMsg.optString("CIRC");

                                checkActivity.showCheckResult(oper);
                            } else {
                                checkActivity.showCheckResult("Check Failed");
                                Log.e("ERROR-->", String.valueOf(msResp.optString("STMSG")));
                            }
                        }
                        return Unit.INSTANCE;
                    // Report button: a fresh callback in mode 4 is passed to the filter dialog, so
                    // the user's selection comes back through the default branch below.
                    case 2:
                        MNPCheckActivity reportClickActivity = activity;
                        View view = (View) value;

                        int index = MNPCheckActivity.defaultIndex;
                        Intrinsics.checkNotNullParameter(view, "it");
                        MnpCheckCallback callback2 = new MnpCheckCallback(reportClickActivity, 4);
                        reportClickActivity.showFilterDialog(ServiceType.MNP_REPORT, "", callback2);
                        return Unit.INSTANCE;
                    case 3:
                        MNPCheckActivity checkClickActivity = activity;
                        View view1 = (View) value;

                        int i3 = MNPCheckActivity.defaultIndex;
                        Intrinsics.checkNotNullParameter(view1, "it");

                        // The check runs only when report rows are loaded; with an empty list the
                        // click does nothing, not even the progress dialog.
                        if (!checkClickActivity.items.isEmpty()) {
                            ProgressDialogs.showProgress(checkClickActivity);
                            checkClickActivity.advance();
                        }
                        return Unit.INSTANCE;
                    // Filter selection: the chosen map replaces navData.params, then requestReport
                    // reads it back from navData, so the stored and requested params are the same
                    // map. navData must already be set, or checkNotNull throws
                    // NullPointerException.
                    default:
                        MNPCheckActivity filterActivity = activity;
                        HashMap map = (HashMap) value;

                        int index1 = MNPCheckActivity.defaultIndex;
                        Intrinsics.checkNotNullParameter(map, "it");

                        NavData nav = filterActivity.navData;
                        Intrinsics.checkNotNull(nav);
                        nav.params = map;

                        NavData nav1 = filterActivity.navData;
                        Intrinsics.checkNotNull(nav1);
                        filterActivity.requestReport(nav1.params);
                        return Unit.INSTANCE;
                }
            } catch (Throwable thrown) {
                // rethrow never returns; the throw keyword only tells the compiler that this path
                // ends.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without wrapping them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable, checked or not,
            // propagates without a wrapper and without a throws clause on invoke.
            throw (T) thrown;
        }
    }
