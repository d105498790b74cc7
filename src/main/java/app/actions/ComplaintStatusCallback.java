/*
 * Routes the complaint status screen's Kotlin callbacks through one class, and the integer type
 * fixed at construction picks the branch. Type 0 takes an ApiResponse. It shows or hides the
 * shared progress dialog and reports any error. On a success code it turns the MRRESP/STMSG array
 * into ComplaintItem rows and shows them in a RecyclerView. Type 1 handles a click by opening the
 * filter dialog with a new type-2 instance, and type 2 (or any other value) passes the chosen
 * filter map back to the activity. Checked JSON exceptions leave invoke unchecked through
 * sneakyThrow.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiResponse;
import app.data.ComplaintItem;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter2.MultiLayoutAdapter;

import com.vallatec.activity.ComplaintStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComplaintStatusCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 for a response, 1 for a click, anything else for a filter
     * result. The argument must match the cast in that branch, or invoke throws
     * ClassCastException.
     */
    public final int type;
    public final ComplaintStatusActivity activity;

    public ComplaintStatusCallback(ComplaintStatusActivity complaintStatusActivity, int i) {
        this.type = i;
        this.activity = complaintStatusActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.type;
            Unit unit = Unit.INSTANCE;
            ComplaintStatusActivity complaintStatusActivity = this.activity;
            switch (i) {
                case 0:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i2 = ComplaintStatusActivity.TYPE_HELP;
                    boolean loading = apiResponse.loading;
                    Dialog dialog;
                    // The progress dialog is a static field shared through ProgressDialogs, so it
                    // is shown while loading and dismissed on any non-loading response. The null
                    // and isShowing checks skip dismiss when no dialog is up.
                    if (loading) {
                        ProgressDialogs.showProgress(complaintStatusActivity);
                    } else {
                        dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                Dialog dialog2 = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                        }
                    }
                    // Error and json are checked separately, so a response carrying both shows the
                    // error and still parses the payload.
                    String error = apiResponse.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        complaintStatusActivity.showMessage(error, true);
                    }
                    JSONObject json = apiResponse.json;
                    if (json != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and sneakyThrow carries it out of invoke.
                        JSONObject response = json.getJSONObject("MRRESP");
                        // "0" is the only success code; any other STCODE shows STMSG as an error
                        // message.
                        if (response.getString("STCODE").equals("0")) {
                            JSONArray complaints = CommonUtils.parseJsonArray(response, "STMSG", "get(...)");
                            // New rows are appended to the activity's own list, which is then
                            // handed to the adapter; this method does not clear the list first.
                            ArrayList items = complaintStatusActivity.getItems();
                            int length = complaints.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject entry = complaints.getJSONObject(i3);
                                // Each missing field falls back to "N/A", so every row holds six
                                // non-null strings. For example, an entry with only COMPLAINTID
                                // keeps that id and gets "N/A" for the date, type, description,
                                // status and reply.
                                String complaintId = entry.optString("COMPLAINTID", "N/A");
                                Intrinsics.checkNotNullExpressionValue(complaintId, "optString(...)");
                                String complaintDate = entry.optString("COMPLAINTDATE", "N/A");
                                Intrinsics.checkNotNullExpressionValue(complaintDate, "optString(...)");
                                String complaintType = entry.optString("COMPLAINTTYPE", "N/A");
                                Intrinsics.checkNotNullExpressionValue(complaintType, "optString(...)");
                                String description = entry.optString("DESCRIPTION", "N/A");
                                Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
                                String status = entry.optString("STATUS", "N/A");
                                Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                                String reply = entry.optString("REPLY", "N/A");
                                Intrinsics.checkNotNullExpressionValue(reply, "optString(...)");
                                ComplaintItem complaintItem = new ComplaintItem();
                                complaintItem.complaintId = complaintId;
                                complaintItem.complaintDate = complaintDate;
                                complaintItem.complaintType = complaintType;
                                complaintItem.description = description;
                                complaintItem.status = status;
                                complaintItem.reply = reply;
                                items.add(complaintItem);
                            }
                            // An empty list after parsing, such as when STMSG is an empty array,
                            // is reported as a success with no data rather than as an error.
                            if (items.isEmpty()) {
                                complaintStatusActivity.showMessage("Success Response\nData Not Found", true);
                            } else {
                                // The message is called with false only here; every error and the
                                // empty case call it with true.
                                complaintStatusActivity.showMessage("", false);
                                complaintStatusActivity.setAdapter(new MultiLayoutAdapter(complaintStatusActivity, items, 0));
                                RecyclerView recyclerView = complaintStatusActivity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(complaintStatusActivity));
                                MultiLayoutAdapter multiLayoutAdapter = complaintStatusActivity.getAdapter();
                                // The adapter was set just above, so this only mirrors the Kotlin
                                // lateinit check, which would throw an exception naming
                                // compAdapter.
                                if (multiLayoutAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("compAdapter");
                                    throw null;
                                }
                                recyclerView.setAdapter(multiLayoutAdapter);
                            }
                        } else {
                            String string = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            complaintStatusActivity.showMessage(string, true);
                        }
                    }
                    return unit;
                case 1:
                    View view = (View) obj;
                    int i4 = ComplaintStatusActivity.TYPE_HELP;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // A new type-2 instance receives the map chosen in the filter dialog and so
                    // lands in the default branch below.
                    ComplaintStatusCallback complaintStatusCallback = new ComplaintStatusCallback(complaintStatusActivity, 2);
                    complaintStatusActivity.showFilterDialog(ServiceType.COMPLAINT_STATUS, "", complaintStatusCallback);
                    return unit;
                default:
                    // Reached for type 2 and any unknown type. The argument must be a HashMap, and
                    // a null map fails checkNotNullParameter.
                    HashMap hashMap = (HashMap) obj;
                    int i5 = ComplaintStatusActivity.TYPE_HELP;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    complaintStatusActivity.fetchFromExtras(hashMap);
                    return unit;
            }
        } catch (Throwable throwable) {
            // The caught Throwable is rethrown unchanged; the throw keyword only ends this path
            // for flow analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
