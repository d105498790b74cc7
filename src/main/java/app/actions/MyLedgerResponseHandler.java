/*
 * Handles three callback roles of MyLedgerActivity, picked by the action number. A submit click
 * (0) opens the filter dialog and passes it a new instance with action 2; that instance later
 * receives the chosen parameters as a HashMap and hands them to fetchLedger. Action 1 takes an
 * ApiResponse, toggles the shared progress dialog, and turns a successful MRRESP body into
 * LedgerItem rows shown in the activity's RecyclerView, or shows the server's message otherwise.
 * Every role returns Kotlin Unit.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.MyLedgerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.ApiResponse;
import app.data.LedgerItem;
import app.math.ProgressDialogs;
import app.npp.util.CommonUtils;
import app.report.adapter2.MultiLayoutAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Callbacks of MyLedgerActivity: 0 = submit click, 1 = API response, other = collected parameters
public final class MyLedgerResponseHandler implements Function1 {
    public final int action;
    public final MyLedgerActivity activity;

    public MyLedgerResponseHandler(MyLedgerActivity myLedgerActivity, int action) {
        this.action = action;
        this.activity = myLedgerActivity;
    }

    @Override
    public final Object invoke(Object p02) {
        try {
            Unit unit = Unit.INSTANCE;
            MyLedgerActivity myLedgerActivity = this.activity;
            switch (this.action) {
                case 0:
                    // getNavType and an empty string go to the dialog; the callback is built with
                    // action 2, so the map it receives lands in the default branch.
                    myLedgerActivity.showFilterDialog(myLedgerActivity.getNavType(), "", new MyLedgerResponseHandler(myLedgerActivity, 2));
                    return unit;
                case 1:
                    ApiResponse apiResponse = (ApiResponse) p02;
                    // Dismissal checks both null and isShowing, since progressDialog is static and
                    // may never have been created.
                    if (apiResponse.loading) {
                        ProgressDialogs.showProgress(myLedgerActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            ProgressDialogs.progressDialog.dismiss();
                        }
                    }
                    String error = apiResponse.error;
                    // The error is shown through showMessage, but processing continues: a response
                    // present alongside it is still parsed.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        myLedgerActivity.showMessage(error, true);
                    }
                    JSONObject response = apiResponse.response;
                    if (response != null) {
                        // A missing MRRESP or STCODE throws JSONException, which is rethrown
                        // unchecked below.
                        JSONObject jSONObject = response.getJSONObject("MRRESP");
                        if (jSONObject.getString("STCODE").equals("0")) {
                            // On success STMSG holds the ledger rows as a JSON array; on failure
                            // it holds a plain message, read with getString further down.
                            JSONArray jSONArray = CommonUtils.parseJsonArray(jSONObject, "STMSG", "get(...)");
                            // Rows are appended to the activity's own list, which is not cleared
                            // here, so the emptiness test below counts whatever the list already
                            // held as well as the new rows.
                            ArrayList arrayList = myLedgerActivity.getItems();
                            int length = jSONArray.length();
                            for (int i12 = 0; i12 < length; i12++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i12);
                                // optString returns an empty string for a missing key, so a row
                                // lacking TRNDATE, CRAMT or BALANCE still yields an item. Example:
                                // {"TRNDATE":"x","CRAMT":"5"} gives date x, credit 5 and an empty
                                // balance.
                                String optString = jSONObject2.optString("TRNDATE");
                                String optStringChecked = CommonUtils.optStringChecked(optString, "optString(...)", jSONObject2, "PARTICULARS", "optString(...)");
                                String optString2 = jSONObject2.optString("CRAMT");
                                String optStringChecked2 = CommonUtils.optStringChecked(optString2, "optString(...)", jSONObject2, "DRAMT", "optString(...)");
                                String optString3 = jSONObject2.optString("BALANCE");
                                // One fresh LedgerItem per array element, filled field by field
                                // and added in array order.
                                LedgerItem ledgerItem = new LedgerItem();
                                ledgerItem.date = optString;
                                ledgerItem.particulars = optStringChecked;
                                ledgerItem.credit = optString2;
                                ledgerItem.debit = optStringChecked2;
                                ledgerItem.balance = optString3;
                                arrayList.add(ledgerItem);
                            }
                            // With no rows, showMessage with true shows the not-found text instead
                            // of a list.
                            if (arrayList.isEmpty()) {
                                myLedgerActivity.showMessage("Success Response!!\nData Not Found", true);
                            } else {
                                // The message is hidden first; the new adapter is stored on the
                                // activity and then read back with getAdapter for the
                                // RecyclerView.
                                myLedgerActivity.showMessage("", false);
                                myLedgerActivity.setAdapter(new MultiLayoutAdapter(myLedgerActivity, arrayList, 1));
                                RecyclerView recyclerView = myLedgerActivity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                // A new LinearLayoutManager, vertical by default, is set on every
                                // successful response.
                                recyclerView.setLayoutManager(new LinearLayoutManager(myLedgerActivity));
                                recyclerView.setAdapter(myLedgerActivity.getAdapter());
                            }
                        } else {
                            // Any STCODE other than "0" counts as failure; getString throws if
                            // STMSG is absent.
                            String string = jSONObject.getString("STMSG");
                            myLedgerActivity.showMessage(string, true);
                        }
                    }
                    return unit;
                default:
                    // The default branch expects a HashMap; any other argument type fails the cast
                    // with ClassCastException.
                    HashMap map = (HashMap) p02;
                    myLedgerActivity.fetchLedger(map);
                    return unit;
            }
        } catch (JSONException e) {
            // Function1.invoke cannot declare JSONException, so it is passed through sneakyThrow
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called and the cast is erased, so the
        // checked exception itself propagates; the return type exists only so callers can write
        // throw.
        throw (T) thrown;
    }
}
