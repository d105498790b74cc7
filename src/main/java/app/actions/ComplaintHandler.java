/*
 * Serves as ComplaintActivity's one-argument callback in two roles chosen by the action number.
 * With 0 it checks the complaint form and, only when it is valid, starts the submission; with any
 * other value it treats its argument as an ApiResponse and drives the progress dialog and the
 * result dialogs from it. Both roles return Kotlin Unit. The progress dialog lives in a static
 * field of ProgressDialogs that other handlers here also use, so a response here dismisses
 * whatever dialog that field currently holds.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;

import com.vallatec.R;
import com.vallatec.activity.ComplaintActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.async.ActionRunner;
import app.data.ApiResponse;
import app.handler.CallbackHandler;
import app.math.AsyncRunner;
import app.math.ProgressDialogs;
import app.ui2.StatusDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

// Callbacks of ComplaintActivity: 0 = submit click, other = API response
public final class ComplaintHandler implements Function1 {
    public final int action;
    public final ComplaintActivity activity;

    public ComplaintHandler(ComplaintActivity complaintActivity, int action) {
        this.action = action;
        this.activity = complaintActivity;
    }

    @Override
    public final Object invoke(Object p02) {
        try {
            Unit unit = Unit.INSTANCE;
            ComplaintActivity complaintActivity = this.activity;
            switch (this.action) {
                case 0:
                    // Spinner position 0 counts as no type chosen: the error goes onto the spinner
                    // and the remarks field is not validated on this click.
                    if (((CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintType).getSelectedPosition() == 0) {
                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintType;
                        String string = complaintActivity.getString(R.string.error_comp_type);
                        commonSpinnerView.showError(string);
                    } else if (((SmartInputField) complaintActivity.getBinding().inputRemarks).validate(true)) {
                        AsyncRunner.run(complaintActivity, new CallbackHandler(24, complaintActivity));
                    }
                    return unit;
                default:
                    ApiResponse apiResponse = (ApiResponse) p02;
                    // Loading shows the dialog; any other state closes it only if it exists and is
                    // showing, so a response with no prior loading state does not hit a null
                    // dialog.
                    if (apiResponse.loading) {
                        ProgressDialogs.showProgress(complaintActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            ProgressDialogs.progressDialog.dismiss();
                        }
                    }
                    // Error and response are checked independently, so an ApiResponse carrying
                    // both shows the error dialog and then still processes the body.
                    String error = apiResponse.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.showStatusDialog(2, complaintActivity, "API Error", error);
                    }
                    JSONObject response = apiResponse.response;
                    if (response != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing; invoke rethrows it unchecked.
                        JSONObject jSONObject = response.getJSONObject("MRRESP");
                        if (jSONObject.getString("STCODE").equals("0")) {
                            // On success STMSG is read with optString, which yields an empty
                            // string when the key is absent; the failure branch uses getString, so
                            // a missing STMSG there throws.
                            String optString = jSONObject.optString("STMSG");
                            // ActionRunner(11, activity) is handed to the dialog as its follow-up
                            // action.
                            StatusDialogs.showTypedDialog(complaintActivity, 1, "Complaint Registered!", optString, false, new ActionRunner(11, complaintActivity));
                        } else {
                            String string3 = jSONObject.getString("STMSG");
                            StatusDialogs.showStatusDialog(2, complaintActivity, "Error", string3);
                        }
                    }
                    return unit;
            }
        } catch (JSONException e) {
            // Function1.invoke cannot declare the checked JSONException, so it leaves through
            // sneakyThrow as the same exception object.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original checked exception is thrown; the RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
