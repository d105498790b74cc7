/*
 * Handles three callback roles of TrnStatusActivity, picked by the action number. A submit click
 * (0) opens the filter dialog for ServiceType.TRN_STATUS with a new instance of action 2, which
 * receives the chosen parameters as a HashMap and passes them to loadTransactionStatus. Action 1
 * takes an ApiResponse and toggles the shared progress dialog. On success it rebuilds the
 * activity's items list from the STMSG array and shows it through a new ReportAdapter, or shows a
 * not-found state. Each role returns Kotlin Unit.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.TrnStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.ApiResponse;
import app.data.TransactionItem;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter2.ReportAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Callbacks of TrnStatusActivity: 0 = submit click, 1 = API response, other = collected parameters
public final class TrnStatusResponseHandler implements Function1 {
    public final int action;
    public final TrnStatusActivity activity;

    public TrnStatusResponseHandler(TrnStatusActivity trnStatusActivity, int action) {
        this.action = action;
        this.activity = trnStatusActivity;
    }

    @Override
    public final Object invoke(Object p02) {
        try {
            Unit unit = Unit.INSTANCE;
            TrnStatusActivity trnStatusActivity = this.activity;
            switch (this.action) {
                case 0:
                    // The filter callback is action 2, so the HashMap it is given reaches the
                    // default branch.
                    trnStatusActivity.showFilterDialog(ServiceType.TRN_STATUS, "", new TrnStatusResponseHandler(trnStatusActivity, 2));
                    return unit;
                case 1:
                    ApiResponse apiResponse = (ApiResponse) p02;
                    // Loading shows the static progress dialog; otherwise it is dismissed only if
                    // it exists and is showing, so a first response without a loading state does
                    // not touch a null dialog.
                    if (apiResponse.loading) {
                        ProgressDialogs.showProgress(trnStatusActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            ProgressDialogs.progressDialog.dismiss();
                        }
                    }
                    String error = apiResponse.error;
                    // The error is shown through showState, yet parsing goes on if a response is
                    // also present.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        trnStatusActivity.showState(error, true);
                    }
                    JSONObject response = apiResponse.response;
                    if (response != null) {
                        // A missing MRRESP or STCODE throws JSONException, rethrown unchecked
                        // below.
                        JSONObject jSONObject = response.getJSONObject("MRRESP");
                        if (jSONObject.getString("STCODE").equals("0")) {
                            // The state message is hidden before parsing and shown again below if
                            // nothing usable arrives.
                            trnStatusActivity.showState("", false);
                            ArrayList arrayList = trnStatusActivity.items;
                            // Clearing first makes each successful response replace the earlier
                            // rows instead of adding to them.
                            arrayList.clear();
                            JSONArray jSONArray = CommonUtils.parseJsonArray(jSONObject, "STMSG", "get(...)");
                            int length = jSONArray.length();
                            for (int i12 = 0; i12 < length; i12++) {
                                JSONObject row = jSONArray.getJSONObject(i12);
                                // A row with no keys sets the not-found state but does not stop
                                // the loop; if later rows are added, the showState call after the
                                // loop hides the message again. Example: [{}, {row}] ends with one
                                // item and the list shown.
                                if (row.length() > 0) {
                                    // Fields are read in the order the TransactionItem constructor
                                    // takes them; optString gives an empty string for any missing
                                    // key.
                                    String serviceId = row.optString("SERVICEID");
                                    String serviceName = CommonUtils.optStringChecked(serviceId, "optString(...)", row, "SERVICENAME", "optString(...)");
                                    String serviceType = row.optString("SERVICETYPE");
                                    String trnNo = CommonUtils.optStringChecked(serviceType, "optString(...)", row, "TRNNO", "optString(...)");
                                    String trnDate = row.optString("TRNDATE");
                                    String customerMobile = CommonUtils.optStringChecked(trnDate, "optString(...)", row, "CUSTOMERMOBILE", "optString(...)");
                                    String amount = row.optString("AMOUNT");
                                    String statusText = CommonUtils.optStringChecked(amount, "optString(...)", row, "STATUSTEXT", "optString(...)");
                                    String status = row.optString("STATUS");
                                    String operatorId = CommonUtils.optStringChecked(status, "optString(...)", row, "OPRID", "optString(...)");
                                    String operatorImage = row.optString("OPRI");
                                    String commissionPercent = CommonUtils.optStringChecked(operatorImage, "optString(...)", row, "RTDP", "optString(...)");
                                    String commissionAmount = row.optString("RTDR");
                                    String customerName = CommonUtils.optStringChecked(commissionAmount, "optString(...)", row, "CNAME", "optString(...)");
                                    String pid = row.optString("PID");
                                    arrayList.add(new TransactionItem(serviceId, serviceName, serviceType, trnNo, trnDate, customerMobile, amount, statusText, status, operatorId, operatorImage, commissionPercent, commissionAmount, customerName, pid, 229376));
                                } else {
                                    trnStatusActivity.showState("No Response Found!!", true);
                                }
                            }
                            // With no items the not-found state is shown, and any adapter already
                            // on the RecyclerView is told its data changed after the clear above.
                            if (arrayList.isEmpty()) {
                                trnStatusActivity.showState("No Response Found!!", true);
                                RecyclerView.Adapter shownAdapter = trnStatusActivity.getBinding().recyclerView.getAdapter();
                                if (shownAdapter != null) {
                                    shownAdapter.notifyDataSetChanged();
                                }
                            } else {
                                trnStatusActivity.showState("", false);
                                // A new ReportAdapter is built on every non-empty response and
                                // kept in the activity's adapter field before it is set on the
                                // view.
                                trnStatusActivity.adapter = new ReportAdapter(trnStatusActivity, arrayList, false);
                                RecyclerView recyclerView = trnStatusActivity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                // A fresh vertical LinearLayoutManager is attached each time as
                                // well.
                                recyclerView.setLayoutManager(new LinearLayoutManager(trnStatusActivity));
                                recyclerView.setAdapter(trnStatusActivity.adapter);
                            }
                        } else {
                            // Any STCODE other than "0" shows STMSG as the state; getString throws
                            // if it is absent.
                            String string2 = jSONObject.getString("STMSG");
                            trnStatusActivity.showState(string2, true);
                        }
                    }
                    return unit;
                default:
                    // Any argument that is not a HashMap fails this cast with ClassCastException.
                    HashMap map = (HashMap) p02;
                    trnStatusActivity.loadTransactionStatus(map);
                    return unit;
            }
        } catch (JSONException e) {
            // Function1.invoke cannot declare JSONException, so it leaves through sneakyThrow as
            // the same object.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception is thrown as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
