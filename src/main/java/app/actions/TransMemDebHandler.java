/*
 * Handles the screen's submit click (kind 0) and its API responses (any other kind). A click that
 * passes validation opens a payment selection sheet with a TaskDispatcher of kind 20. A response
 * drives the progress dialog and shows the reply's STMSG as a success or error dialog. Exceptions,
 * such as JSONException from a reply without MRRESP, reach the caller unchanged.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.async.ActionRunner;
import app.data.ApiResponse;
import app.dispatch.TaskDispatcher;
import app.math.ProgressDialogs;
import app.ui2.PaymentSelectionSheet;
import app.ui2.StatusDialogs;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click and API-response handlers for {@link TopTransMemDebActivity}, selected by {@code kind}.
 */
public final class TransMemDebHandler implements Function1 {

    public final int kind;

    public final TopTransMemDebActivity activity;

    public TransMemDebHandler(TopTransMemDebActivity topTransMemDebActivity, int i2) {
        this.kind = i2;
        this.activity = topTransMemDebActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            int i2 = this.kind;
            Unit unit = Unit.INSTANCE;
            TopTransMemDebActivity activity = this.activity;
            switch (i2) {
                case 0:
                    View view = (View) obj;
                    int i3 = TopTransMemDebActivity.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Checks stop at the first failure. The spinner must yield a validated value
                    // and the input field must validate. The optional field is checked only while
                    // it is visible (visibility 0 is View.VISIBLE) and is skipped when hidden or
                    // gone.
                    if (((CommonSpinnerView) activity.getBinding().spinnerView).getValidatedValue() != null && ((SmartInputField) activity.getBinding().inputField).validate(true) && (((SmartInputField) activity.getBinding().optionalInputField).getVisibility() != 0 || ((SmartInputField) activity.getBinding().optionalInputField).validate(true))) {
                        PaymentSelectionSheet.show(activity.getSupportFragmentManager(), new TaskDispatcher(20, activity));
                    }
                    return unit;
                default:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i4 = TopTransMemDebActivity.INITIAL_VALUE;
                    boolean z = apiResponse.loading;
                    TopTransMemDebActivity topTransMemDebActivity = activity;
                    // Loading shows the progress dialog; otherwise the dialog is dismissed only if
                    // it exists and is showing.
                    if (z) {
                        ProgressDialogs.showProgress(topTransMemDebActivity);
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
                    // An error is logged and shown, and the response block still runs, so a reply
                    // carrying both gives two dialogs.
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        StatusDialogs.showStatusDialog(2, topTransMemDebActivity, "Error!", str);
                    }
                    JSONObject jSONObject = apiResponse.response;
                    if (jSONObject != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // STCODE "0" shows STMSG in a success-type dialog with an ActionRunner of
                        // kind 14; any other code shows it as an error. A missing MRRESP, STCODE
                        // or STMSG throws JSONException.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            StatusDialogs.showTypedDialog(topTransMemDebActivity, 1, "Success!", string, false, new ActionRunner(14, topTransMemDebActivity));
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            StatusDialogs.showStatusDialog(2, topTransMemDebActivity, "Error!", string2);
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is to an erased type, so the caught exception is rethrown as it is.
        throw (T) thrown;
    }
}
