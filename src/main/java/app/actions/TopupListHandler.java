/*
 * Handles events on the top-up list screen by kind. Kind 0 opens the filter, kind 1 turns an API
 * response into list rows, and any other kind applies the chosen filter and reloads. The filter
 * opened by kind 0 reports back through a new handler of kind 2, whose HashMap becomes
 * navData.params before loadData() runs. Exceptions, such as JSONException from a reply without
 * MRRESP, reach the caller unchanged.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.TopupListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.report.adapter2.MultiLayoutAdapter;
import app.data.ApiResponse;
import model.NavData;
import app.data.TopupRequest;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.npp.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click, API-response and filter handlers for {@link TopupListActivity}, selected by {@code kind}.
 */
public final class TopupListHandler implements Function1 {

    public final int kind;

    public final TopupListActivity activity;

    public TopupListHandler(TopupListActivity topupListActivity, int i2) {
        this.kind = i2;
        this.activity = topupListActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            int i2 = this.kind;
            Unit unit = Unit.INSTANCE;
            TopupListActivity topupListActivity = this.activity;
            switch (i2) {
                case 0:
                    View view = (View) obj;
                    int i3 = TopupListActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Passes a new kind 2 handler as the filter's callback, so the filter result
                    // lands in the default branch below.
                    topupListActivity.openFilter(ServiceType.TOPUP_LIST, "", new TopupListHandler(topupListActivity, 2));
                    return unit;
                case 1:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i4 = TopupListActivity.INITIAL_POSITION;
                    boolean z = apiResponse.loading;
                    TopupListActivity topupListActivity2 = topupListActivity;
                    if (z) {
                        ProgressDialogs.showProgress(topupListActivity2);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                Dialog dialog2 = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                        }
                    }
                    String str = apiResponse.error;
                    // Errors are logged and passed to showMessage with true, and the response
                    // block below still runs.
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        topupListActivity2.showMessage(str, true);
                    }
                    JSONObject jSONObject = apiResponse.response;
                    if (jSONObject != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // STCODE "0" means success with an STMSG array of rows. Any other code
                        // passes STMSG as a string to showMessage.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            JSONArray parseJsonArray = CommonUtils.parseJsonArray(jSONObject2, "STMSG", "get(...)");
                            // Rows are appended to the activity's existing topupList, which this
                            // handler never clears. The emptiness check below therefore covers the
                            // whole list, not just this reply.
                            ArrayList<TopupRequest> arrayList = topupListActivity2.topupList;
                            int length = parseJsonArray.length();
                            for (int i5 = 0; i5 < length; i5++) {
                                JSONObject jSONObject3 = parseJsonArray.getJSONObject(i5);
                                String optStringChecked = jSONObject3.optString("FIRMNAME");
                                String memberCode;
                                String paymentMode;
                                String topupDate;
                                // Reads FIRMNAME, ORDERAMT, MEMBERCODE, TOPUPAMT, PAYMENTMODE,
                                // ORDERDATE, TOPUPDATE and REFNO, and fills the other constructor
                                // slots with empty strings. Java evaluates arguments left to
                                // right, so memberCode, paymentMode and topupDate are each
                                // assigned before the optStringChecked call that receives them.
                                // Moving a use before its assignment would not compile.
                                arrayList.add(new TopupRequest(optStringChecked, "", CommonUtils.optStringChecked(optStringChecked, "optString(...)", jSONObject3, "ORDERAMT", "optString(...)"), memberCode = jSONObject3.optString("MEMBERCODE"), CommonUtils.optStringChecked(memberCode, "optString(...)", jSONObject3, "TOPUPAMT", "optString(...)"), "", paymentMode = jSONObject3.optString("PAYMENTMODE"), "", "", CommonUtils.optStringChecked(paymentMode, "optString(...)", jSONObject3, "ORDERDATE", "optString(...)"), topupDate = jSONObject3.optString("TOPUPDATE"), CommonUtils.optStringChecked(topupDate, "optString(...)", jSONObject3, "REFNO", "optString(...)"), "", ""));
                            }
                            // An empty list shows a data-not-found message. Otherwise the message
                            // is cleared, and a new adapter and layout manager replace the old
                            // ones on every successful reply.
                            if (arrayList.isEmpty()) {
                                topupListActivity2.showMessage("Success Response!!\nData Not Found", true);
                            } else {
                                topupListActivity2.showMessage("", false);
                                MultiLayoutAdapter multiLayoutAdapter = new MultiLayoutAdapter(topupListActivity2, arrayList, 3);
                                RecyclerView recyclerView = topupListActivity2.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(topupListActivity2));
                                recyclerView.setAdapter(multiLayoutAdapter);
                            }
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            topupListActivity2.showMessage(string, true);
                        }
                    }
                    return unit;
                default:
                    HashMap hashMap = (HashMap) obj;
                    int i6 = TopupListActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    NavData navData = topupListActivity.navData;
                    // navData must be set before a filter result arrives; otherwise checkNotNull
                    // throws NullPointerException.
                    Intrinsics.checkNotNull(navData);
                    // The filter map replaces any earlier params as a whole rather than merging
                    // with them.
                    navData.params = hashMap;
                    topupListActivity.loadData();
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
