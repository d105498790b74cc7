/*
 * Routes three kinds of events from the NPP report screen through one Kotlin Function1, chosen by
 * the kind fixed at construction. Kind 0 takes a view click and opens the filter dialog, passing a
 * new kind-2 handler as its callback. Kind 2 stores the filter map it receives in the activity's
 * navigation data and fetches the report with it. Kind 1 observes API responses: it toggles the
 * shared progress dialog and shows any error. On a success code it acts by request type, and for
 * one type it parses the returned array into report rows and binds them to the recycler view. Any
 * exception, checked or not, leaves invoke unchanged through rethrow.
 */
package app.callback;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiResponse;
import model.NavData;
import app.async.ActionRunner;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.ServiceType;
import app.npp.model.NppReport;
import app.npp.util.CommonUtils;
import app.report.adapter.ReportAdapter;
import app.ui2.StatusDialogs;

import com.vallatec.nppDMR.activities.NPPReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportResponseHandler implements Function1 {

    /**
     * 0 for filter clicks, 1 for API responses; any other value casts the argument to HashMap and
     * treats it as filter parameters.
     */
    public final int kind;
    public final NPPReportActivity activity;

    public ReportResponseHandler(NPPReportActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            int kind = this.kind;
            NPPReportActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    View view = (View) object;
                    int CONST_ZERO = NPPReportActivity.CONST_ZERO;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Refund mode picks MTRANS_REFUND_2, otherwise MTRANS_REP_2; the kind-2
                    // handler passed as the callback casts whatever it receives to HashMap.
                    activity.showFilterDialog(activity.isRefund ? ServiceType.MTRANS_REFUND_2 : ServiceType.MTRANS_REP_2, "",
                            new ReportResponseHandler(activity, 2));
                    return unit;
                }
                case 1: {
                    ApiResponse response = (ApiResponse) object;
                    int CONST_ZERO = NPPReportActivity.CONST_ZERO;
                    boolean loading = response.loading;
                    // Loading shows the shared progress dialog; otherwise the dialog is dismissed
                    // only if it exists and is showing, so a non-loading response with no dialog
                    // open changes nothing here.
                    if (loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shown = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(shown);
                            shown.dismiss();
                        }
                    }
                    String errorMsg = response.error;
                    MenuAction fetch = MenuAction.FETCH;
                    // Error and data are checked independently, so a response carrying both shows
                    // the error and then still processes the data.
                    if (errorMsg != null) {
                        Log.e("TAG", "Error: ".concat(errorMsg));
                        // A null request type throws UninitializedPropertyAccessException naming
                        // apiCallType; the throw null after it is never reached.
                        MenuAction type = activity.getRequestType();
                        if (type == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                            throw null;
                        }
                        // A FETCH error goes to the inline status view, while any other request
                        // type gets an error dialog.
                        if (type == fetch) {
                            activity.showStatus(errorMsg, true);
                        } else {
                            StatusDialogs.showStatusDialog(2, activity, "Error!", errorMsg);
                        }
                    }

                    JSONObject root = response.data;
                    if (root != null) {
                        // A missing MRRESP object or STCODE key throws JSONException, which leaves
                        // invoke through rethrow.
                        JSONObject jsonObject = root.getJSONObject("MRRESP");
                        // Only the exact string 0 counts as success; any other code is reported
                        // using STMSG.
                        if (jsonObject.getString("STCODE").equals("0")) {
                            MenuAction type = activity.getRequestType();
                            if (type == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            ArrayList arr = activity.reportList;
                            // Dispatch uses the enum ordinal of the request type, so reordering
                            // MenuAction constants changes which branch runs. Only ordinals 8, 12
                            // and 33 are handled, and every other ordinal shows Unknown API Call.
                            switch (type.ordinal()) {
                                case 8: {
                                    String message = jsonObject.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    // Shows STMSG in a success dialog that also carries an
                                    // ActionRunner callback, unlike ordinal 12 below, which shows
                                    // STMSG without one.
                                    StatusDialogs.showTypedDialog(activity, 1, "Success!", message, false, new ActionRunner(5, activity));
                                    break;
                                }
                                case 12: {
                                    String message = jsonObject.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    StatusDialogs.showStatusDialog(1, activity, "Success!", message);
                                    break;
                                }
                                case 33: {
                                    // Resets the inline status to empty text with the false flag
                                    // before any rows are parsed.
                                    activity.showStatus("", false);
                                    // STMSG must hold an array here; each optString read below
                                    // returns an empty string rather than throwing when a key is
                                    // missing.
                                    JSONArray jArray = CommonUtils.parseJsonArray(jsonObject, "STMSG", "get(...)");
                                    int length = jArray.length();
                                    // Rows are appended to the activity's reportList, which this
                                    // code does not clear first, so the list grows by one entry
                                    // per array element.
                                    for (int index = 0; index < length; index++) {
                                        JSONObject obj = jArray.getJSONObject(index);
                                        String tid;
                                        String cn;
                                        String rn;
                                        String bn;
                                        String amt;
                                        String fee;
                                        String stc;
                                        String rem;
                                        String rtc;
                                        String btid;
                                        String bamt;
                                        // NppReport takes 22 values in pairs: each pair is one key
                                        // read by optString and a second key read through
                                        // CommonUtils.optStringChecked, in the order TID/TD,
                                        // CN/CM, RN/RM, BN/AC, AMT/UTR, FEE/CH, STC/ST, REM/RNO,
                                        // RTC/RTFN, BTID/BUTR, BAMT/BNO.
                                        arr.add(new NppReport(tid = obj.optString("TID"),
                                                CommonUtils.optStringChecked(tid, "optString(...)", obj, "TD", "optString(...)"),
                                                cn = obj.optString("CN"),
                                                CommonUtils.optStringChecked(cn, "optString(...)", obj, "CM", "optString(...)"),
                                                rn = obj.optString("RN"),
                                                CommonUtils.optStringChecked(rn, "optString(...)", obj, "RM", "optString(...)"),
                                                bn = obj.optString("BN"),
                                                CommonUtils.optStringChecked(bn, "optString(...)", obj, "AC", "optString(...)"),
                                                amt = obj.optString("AMT"),
                                                CommonUtils.optStringChecked(amt, "optString(...)", obj, "UTR", "optString(...)"),
                                                fee = obj.optString("FEE"),
                                                CommonUtils.optStringChecked(fee, "optString(...)", obj, "CH", "optString(...)"),
                                                stc = obj.optString("STC"),
                                                CommonUtils.optStringChecked(stc, "optString(...)", obj, "ST", "optString(...)"),
                                                rem = obj.optString("REM"),
                                                CommonUtils.optStringChecked(rem, "optString(...)", obj, "RNO", "optString(...)"),
                                                rtc = obj.optString("RTC"),
                                                CommonUtils.optStringChecked(rtc, "optString(...)", obj, "RTFN", "optString(...)"),
                                                btid = obj.optString("BTID"),
                                                CommonUtils.optStringChecked(btid, "optString(...)", obj, "BUTR", "optString(...)"),
                                                bamt = obj.optString("BAMT"),
                                                CommonUtils.optStringChecked(bamt, "optString(...)", obj, "BNO", "optString(...)")));
                                    }
                                    // Example: an STMSG array of 3 objects adds 3 rows, the list
                                    // is non-empty, and a new adapter over the whole list is set;
                                    // an empty array shows No Response Found!! only if the list
                                    // was already empty.
                                    if (!arr.isEmpty()) {
                                        activity.showStatus("", false);
                                        ReportAdapter adapter = new ReportAdapter(activity, arr, activity.isRefund, new DispatchFunction2(0, activity));
                                        RecyclerView recyclerView = activity.getBinding().recyclerView;
                                        // A fresh LinearLayoutManager and adapter are attached on
                                        // every successful parse, replacing any earlier ones.
                                        recyclerView.setHasFixedSize(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        activity.showStatus("No Response Found!!", true);
                                    }
                                    break;
                                }
                                default:
                                    StatusDialogs.showStatusDialog(2, activity, "Unknown Call!", "Unknown API Call");
                                    break;
                            }
                        } else {
                            MenuAction type = activity.getRequestType();
                            if (type == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // On a non-zero STCODE, FETCH requests show STMSG inline and others
                            // show it in an error dialog, the same split used for transport errors
                            // above.
                            if (type == fetch) {
                                String message = jsonObject.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                activity.showStatus(message, true);
                            } else {
                                String message = jsonObject.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                StatusDialogs.showStatusDialog(2, activity, "Error!", message);
                            }
                        }
                    }
                    return unit;
                }
                default: {
                    // The map becomes navData.params, replacing any earlier filters, and the fetch
                    // reads it back from navData; a null navData makes checkNotNull throw before
                    // any fetch.
                    HashMap map = (HashMap) object;
                    int CONST_ZERO = NPPReportActivity.CONST_ZERO;
                    Intrinsics.checkNotNullParameter(map, "it");
                    NavData navData = activity.navData;
                    Intrinsics.checkNotNull(navData);
                    navData.params = map;
                    NavData nav = activity.navData;
                    Intrinsics.checkNotNull(nav);
                    activity.fetchReport(nav.params);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including JSONException, is thrown again as the same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception propagates without wrapping; the RuntimeException return type only
        // lets the caller write throw.
        throw (T) thrown;
    }
}
