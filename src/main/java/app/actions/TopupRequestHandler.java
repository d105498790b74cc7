/*
 * Serves the top-up request list screen through two callbacks picked by kind. Kind 0 takes an
 * ApiResponse and drives the progress dialog. On success it either fills the request list and
 * binds it to the RecyclerView or shows a success dialog, depending on the activity's
 * requestAction. Any other kind takes one TopupRequest and opens a bottom sheet for it. The list
 * branch links the two by handing a kind 1 instance of this class to the MultiTypeReportAdapter,
 * which shares the activity's requests list with the parsing loop.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActionRunner;
import app.callback2.ActionClickListener;
import app.core.TaggedHolder;
import app.data.ApiResponse;
import app.data.TopupRequest;
import app.math.ProgressDialogs;
import androidx.viewbinding.ViewBindings;
import app.model.MenuAction;
import app.npp.util.CommonUtils;
import app.report.adapter.MultiTypeReportAdapter;
import app.ui2.StatusDialogs;
import com.vallatec.R;
import com.vallatec.activity.TopReqListActivity;
import com.vallatec.customViews.SmartInputField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopupRequestHandler implements Function1 {
    /**
     * 0 selects the response branch; every other value selects the single-request bottom sheet.
     */
    public final int kind;
    public final TopReqListActivity activity;

    public TopupRequestHandler(TopReqListActivity activity, int tag) {
        this.kind = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int tag = kind;
            TopReqListActivity topReqListActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (tag) {
                case 0:
                    ApiResponse state = (ApiResponse) obj;
                    boolean z = state.loading;
                    TopReqListActivity host = topReqListActivity;
                    if (z) {
                        ProgressDialogs.showProgress(host);
                    } else {
                        Dialog progress = ProgressDialogs.progressDialog;
                        // The progress dialog is dismissed only when it exists and is showing, and
                        // error and data are still handled for a loading response.
                        if (progress != null && progress.isShowing()) {
                            Dialog shown = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(shown);
                            shown.dismiss();
                        }
                    }
                    String str = state.error;
                    // Errors go to the activity's message area rather than a dialog, and they do
                    // not stop the data check below.
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        host.showMessage(str, true);
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        // getJSONObject and getString throw JSONException when MRRESP, STCODE or
                        // STMSG is missing, and the exception leaves through sneakyThrow.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // Only the exact string "0" counts as success; any other code shows STMSG
                        // as an error message.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            MenuAction menuAction = host.requestAction;
                            ArrayList<TopupRequest> arrayList = host.requests;
                            // requestAction must be set before a success arrives. When it is null,
                            // throwUninitializedPropertyAccessException throws, so the throw null
                            // after it is never reached and only satisfies the compiler.
                            if (menuAction != null) {
                                // The switch map turns the enum ordinal into a case number. Case 1
                                // reads STMSG as an array of requests, and any other value is
                                // answered with a success dialog.
                                switch (TopReqListSwitchMap.$SwitchMap$app$model$MenuAction[menuAction.ordinal()]) {
                                    case 1:
                                        JSONArray jSONArrayF12 = CommonUtils.parseJsonArray(jSONObject2, "STMSG", "get(...)");
                                        int length = jSONArrayF12.length();
                                        // Each array element becomes one TopupRequest. optString
                                        // returns "" for a missing key, so absent fields become
                                        // empty strings instead of failing. The two literal ""
                                        // arguments fill constructor slots that no key supplies.
                                        for (int i2 = 0; i2 < length; i2++) {
                                            JSONObject jSONObject3 = jSONArrayF12.getJSONObject(i2);
                                            String strOptString = jSONObject3.optString("FIRMNAME");
                                            String strN = CommonUtils.optStringChecked(strOptString, "optString(...)", jSONObject3, "ORDERID", "optString(...)");
                                            String strOptString2 = jSONObject3.optString("ORDERAMT");
                                            String strOptString3 = jSONObject3.optString("TOPUPAMT");
                                            String strOptString4 = jSONObject3.optString("PAYMENTMODE");
                                            String strOptString5 = jSONObject3.optString("DISCRS");
                                            String strOptString6 = jSONObject3.optString("WT");
                                            // Rows are appended to host.requests, which this code
                                            // never clears, so a second success adds to the rows
                                            // already held.
                                            arrayList.add(new TopupRequest(strOptString, strN, strOptString2, CommonUtils.optStringChecked(strOptString2, "optString(...)", jSONObject3, "MEMBERCODE", "optString(...)"), strOptString3, CommonUtils.optStringChecked(strOptString3, "optString(...)", jSONObject3, "BANKNAME", "optString(...)"), strOptString4, CommonUtils.optStringChecked(strOptString4, "optString(...)", jSONObject3, "DISCPER", "optString(...)"), strOptString5, CommonUtils.optStringChecked(strOptString5, "optString(...)", jSONObject3, "ORDERDATE", "optString(...)"), "", "", strOptString6, CommonUtils.optStringChecked(strOptString6, "optString(...)", jSONObject3, "WTN", "optString(...)")));
                                        }
                                        // The emptiness test covers the whole list, including rows
                                        // held before this response. For example, an empty STMSG
                                        // array with rows already held still rebinds the list
                                        // instead of showing "Data Not Found".
                                        if (!arrayList.isEmpty()) {
                                            host.showMessage("", false);
                                            ArrayList arrayList2 = host.requests;
                                            // A new adapter is built over the same list on every
                                            // success, with a kind 1 handler attached.
                                            MultiTypeReportAdapter multiTypeReportAdapter = new MultiTypeReportAdapter(host, arrayList2, new TopupRequestHandler(host, 1));
                                            RecyclerView recyclerView = (RecyclerView) host.getBinding().recyclerView;
                                            recyclerView.setHasFixedSize(false);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(host));
                                            recyclerView.setAdapter(multiTypeReportAdapter);
                                            break;
                                        } else {
                                            host.showMessage("Success Response!!\nData Not Found", true);
                                            break;
                                        }
                                    default:
                                        // optString falls back to "App: Empty Message" when STMSG
                                        // is absent, so this path does not throw for a missing
                                        // message.
                                        String strOptString7 = jSONObject2.optString("STMSG", "App: Empty Message");
                                        Intrinsics.checkNotNullExpressionValue(strOptString7, "optString(...)");
                                        StatusDialogs.showSuccessDialog(host, 1, "Success!", strOptString7, false, new ActionRunner(13, host));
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
                default:
                    // An argument that is not a TopupRequest fails here with ClassCastException.
                    TopupRequest topupModel = (TopupRequest) obj;
                    Intrinsics.checkNotNullParameter(topupModel, "topupModel");
                    TopReqListActivity host2 = topReqListActivity;
                    View viewInflate = host2.getLayoutInflater().inflate(R.layout.dialog_topup, null, false);
                    // i4 always holds the ID being looked up, so when any lookup returns null,
                    // control falls to the end with i4 naming that view. For example, if
                    // btnApprove is found but btnCancel is not, the exception names btnCancel.
                    int i4 = R.id.btnApprove;
                    Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnApprove);
                    if (button != null) {
                        i4 = R.id.btnCancel;
                        Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnCancel);
                        if (button2 != null) {
                            i4 = R.id.btnReject;
                            Button button3 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnReject);
                            if (button3 != null) {
                                i4 = R.id.etRemarks;
                                SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(viewInflate, R.id.etRemarks);
                                if (smartInputField != null) {
                                    i4 = R.id.llEdit;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llEdit);
                                    if (linearLayout != null) {
                                        i4 = R.id.tvTopupAmount;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTopupAmount);
                                        if (textView != null) {
                                            // The holder receives the root and every bound view,
                                            // and both TopReqActionHandler instances get it along
                                            // with the sheet and the request.
                                            TaggedHolder taggedHolder = new TaggedHolder((LinearLayout) viewInflate, button, button2, button3, smartInputField, textView);
                                            com.google.android.material.bottomsheet.BottomSheetDialog appDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(host2);
                                            // Feature 1 is Window.FEATURE_NO_TITLE, and a
                                            // ColorDrawable of color 0 makes the window background
                                            // fully transparent.
                                            appDialog.requestWindowFeature(1);
                                            Window window = appDialog.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            appDialog.setContentView((LinearLayout) viewInflate);
                                            // The amount text is the app_rupees string followed by
                                            // the request's topupAmount exactly as received, with
                                            // no formatting.
                                            textView.setText(host2.getString(R.string.app_rupees) + topupModel.topupAmount);
                                            DialogDismissCallback dialogDismissCallback = new DialogDismissCallback(appDialog, 4);
                                            // Cancel, reject and approve are each wrapped in an
                                            // ActionClickListener; reject uses TopReqActionHandler
                                            // kind 0 and approve uses kind 1.
                                            button2.setOnClickListener(new ActionClickListener(14, dialogDismissCallback));
                                            TopReqActionHandler topReqActionHandler = new TopReqActionHandler(0, host2, appDialog, taggedHolder, topupModel);
                                            button3.setOnClickListener(new ActionClickListener(14, topReqActionHandler));
                                            TopReqActionHandler topReqActionHandler2 = new TopReqActionHandler(1, host2, appDialog, taggedHolder, topupModel);
                                            button.setOnClickListener(new ActionClickListener(14, topReqActionHandler2));
                                            appDialog.show();
                                            return unit;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = viewInflate.getResources().getResourceName(i4);
                    // The message names the first required view that the inflated dialog_topup
                    // layout lacks.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } catch (Throwable th) {
            // Checked exceptions such as JSONException from the response branch leave invoke
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
