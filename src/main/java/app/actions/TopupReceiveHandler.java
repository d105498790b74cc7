/*
 * Handles the topup-receive screen's callbacks through one Function1 whose type picks the branch.
 * A click (type 1) asks the activity for the TOPUP_RECEIVE_LIST service with an empty argument and
 * a type-2 handler, which passes the resulting HashMap to loadReceiveList. Type 0 reads the
 * ApiResponse. It drives the shared progress dialog, shows errors through showMessage, and turns
 * the STMSG array into TopupReceiveItem rows on the activity's receiveList. It then attaches a new
 * MultiLayoutAdapter to rvReceiveList. Exceptions leave invoke unchanged through sneakyThrow.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.TopupReceiveActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.ApiResponse;
import app.data.TopupReceiveItem;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter2.MultiLayoutAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callbacks of TopupReceiveActivity, chosen by type.
public final class TopupReceiveHandler implements Function1 {

    /**
     * 0 handles an ApiResponse and 1 a View click. Every other value, including 2, treats the
     * argument as a HashMap for loadReceiveList.
     */
    public final int type;

    public final TopupReceiveActivity activity;

    public TopupReceiveHandler(TopupReceiveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0: {
                    TopupReceiveActivity activity = this.activity;
                    ApiResponse it = (ApiResponse) obj;
                    int position = TopupReceiveActivity.INITIAL_POSITION;
                    // If the response is loading, the progress dialog is shown; otherwise a dialog
                    // that is showing is dismissed. The error and the response are both handled
                    // when both are set.
                    boolean loading = it.loading;
                    if (loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    String error = it.error;
                    // Errors are logged under the tag TAG and shown with true as the second
                    // argument to showMessage; the success path below clears the message with ""
                    // and false.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        activity.showMessage(error, true);
                    }
                    JSONObject json = it.response;
                    if (json != null) {
                        JSONObject respObject = json.getJSONObject("MRRESP");
                        // On STCODE "0", STMSG is read as an array of items; any other code reads
                        // STMSG as a message string. A missing MRRESP, STCODE or STMSG throws
                        // JSONException.
                        if (respObject.getString("STCODE").equals("0")) {
                            activity.showMessage("", false);
                            // Rows are appended to the list the activity owns. This branch does
                            // not clear it, so entries already there stay in front of the new
                            // ones.
                            ArrayList<TopupReceiveItem> arrayList = activity.receiveList;
                            JSONArray items = CommonUtils.getJsonArray(respObject, "STMSG", "get(...)");
                            int length = items.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject itemObject = items.getJSONObject(index);
                                // Each field falls back to "N/A" when its key is absent. For
                                // example, an item with only ORDERAMT set shows N/A in its other
                                // nine fields.
                                String orderDate = itemObject.optString("ORDERDATE", "N/A");
                                String orderAmount = itemObject.optString("ORDERAMT", "N/A");
                                String paymentMode = itemObject.optString("PAYMENTMODE", "N/A");
                                String topupDate = itemObject.optString("TOPUPDATE", "N/A");
                                String topupAmount = itemObject.optString("TOPUPAMT", "N/A");
                                String topupBy = itemObject.optString("TOPUPBY", "N/A");
                                String wtn = itemObject.optString("WTN", "N/A");
                                String status = itemObject.optString("STATUS", "N/A");
                                String remarks = itemObject.optString("REMARKS", "N/A");
                                String payer = itemObject.optString("PAYER", "N/A");
                                TopupReceiveItem item = new TopupReceiveItem();
                                item.orderDate = orderDate;
                                item.orderAmount = orderAmount;
                                item.paymentMode = paymentMode;
                                item.topupDate = topupDate;
                                item.topupAmount = topupAmount;
                                item.topupBy = topupBy;
                                item.wtn = wtn;
                                item.status = status;
                                item.remarks = remarks;
                                item.payer = payer;
                                arrayList.add(item);
                            }
                            // The list is checked after appending, so an empty STMSG array shows
                            // "No Response Found!!" only when the list held nothing before.
                            if (!arrayList.isEmpty()) {
                                activity.showMessage("", false);
                                // Each response builds a new adapter over the same list, with 4 as
                                // its third argument, and also replaces the recycler's layout
                                // manager.
                                activity.trnRepAdapter = new MultiLayoutAdapter(activity, arrayList, 4);
                                RecyclerView recyclerView = activity.getBinding().rvReceiveList;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                MultiLayoutAdapter multiLayoutAdapter = activity.trnRepAdapter;
                                // The field was assigned just above, so this
                                // uninitialized-property check does not throw.
                                if (multiLayoutAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("trnRepAdapter");
                                    throw null;
                                }
                                recyclerView.setAdapter(multiLayoutAdapter);
                            } else {
                                activity.showMessage("No Response Found!!", true);
                            }
                        } else {
                            String string = respObject.getString("STMSG");
                            activity.showMessage(string, true);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    TopupReceiveActivity activity = this.activity;
                    View it = (View) obj;
                    int position = TopupReceiveActivity.INITIAL_POSITION;
                    // Type 2 reaches the default branch, so the service's HashMap result goes to
                    // loadReceiveList.
                    activity.requestService(ServiceType.TOPUP_RECEIVE_LIST, "", new TopupReceiveHandler(activity, 2));
                    return Unit.INSTANCE;
                }
                default: {
                    TopupReceiveActivity activity = this.activity;
                    HashMap it = (HashMap) obj;
                    int position = TopupReceiveActivity.INITIAL_POSITION;
                    // The raw cast accepts any HashMap; its keys and values are looked at only by
                    // loadReceiveList.
                    activity.loadReceiveList(it);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, including a ClassCastException from a mismatched argument, is
            // rethrown as it is.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
