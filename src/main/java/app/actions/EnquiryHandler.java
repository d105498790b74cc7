/*
 * Handles the enquiry screen's two callbacks, picked by the kind given at construction. Kind 0
 * takes the clicked View, checks the spinner and the form fields, and then asks the user to
 * confirm the submit. Any other kind takes an ApiResponse and turns its loading, error and data
 * parts into the progress dialog, an error dialog or a success dialog. Both branches work through
 * the EnquiryActivity held from construction, and each passes a different EnquiryFormAction kind
 * to the dialog it opens.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.data.ApiResponse;
import app.math.ProgressDialogs;
import app.ui2.StatusDialogs;
import com.vallatec.activity.EnquiryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnquiryHandler implements Function1 {
    /**
     * 0 selects the submit-click branch; every other value selects the response branch.
     */
    public final int kind;
    public final EnquiryActivity activity;

    public EnquiryHandler(EnquiryActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            EnquiryActivity enquiryActivity = this.activity;
            switch (i) {
                case 0:
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    CommonSpinnerView commonSpinnerView = (CommonSpinnerView) enquiryActivity.getBinding().spinner;
                    // A null validated value from the spinner ends the click with nothing else
                    // checked. The nested ifs then validate the six required inputs in order and
                    // stop at the first failure, so later fields are not validated on that click.
                    if (commonSpinnerView.getValidatedValue() != null) {
                        if (((SmartInputField) enquiryActivity.getBinding().firstInput).validate(true)) {
                            if (((SmartInputField) enquiryActivity.getBinding().secondInput).validate(true)) {
                                if (((SmartInputField) enquiryActivity.getBinding().thirdInput).validate(true)) {
                                    if (((SmartInputField) enquiryActivity.getBinding().fourthInput).validate(true)) {
                                        if (((SmartInputField) enquiryActivity.getBinding().fifthInput).validate(true)) {
                                            if (!((SmartInputField) enquiryActivity.getBinding().sixthInput).validate(true)) {
                                                return unit;
                                            }
                                            String text = ((SmartInputField) enquiryActivity.getBinding().optionalInput).getText();
                                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                                            // The optional input passes when it is empty and is
                                            // validated only when it has text; for example ""
                                            // skips validation, but "abc" must pass validate(true)
                                            // before the confirm dialog opens.
                                            if (text.length() == 0 || ((SmartInputField) enquiryActivity.getBinding().optionalInput).validate(true)) {
                                                // Kind 0 of EnquiryFormAction goes with the confirm
                                                // dialog, while the response branch passes kind 1 to
                                                // the success dialog.
                                                StatusDialogs.showConfirmDialog(enquiryActivity, "Are you sure want to submit enquiry request?", true, new EnquiryFormAction(enquiryActivity, 0));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                default:
                    // An argument that is not an ApiResponse fails here with ClassCastException.
                    ApiResponse state = (ApiResponse) obj;
                    boolean z = state.loading;
                    EnquiryActivity enquiryActivity2 = enquiryActivity;
                    // The progress dialog follows loading: it is shown while loading is true and
                    // dismissed only if one exists and is showing. Error and data are still
                    // examined whatever loading is.
                    if (z) {
                        ProgressDialogs.showProgress(enquiryActivity2);
                    } else {
                        Dialog progress = ProgressDialogs.progressDialog;
                        if (progress != null && progress.isShowing()) {
                            Dialog shown = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(shown);
                            shown.dismiss();
                        }
                    }
                    String str = state.error;
                    // Error and data are checked independently, so a response carrying both shows
                    // the error dialog and then the data outcome.
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        StatusDialogs.showStatusDialog(2, enquiryActivity2, "Error!", str);
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        // getJSONObject throws JSONException when MRRESP is absent or not an
                        // object, and getString does the same for STCODE and STMSG; these
                        // exceptions leave invoke through sneakyThrow.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // Only the exact string "0" counts as success; any other value, such as
                        // "1" or "00", goes to the error dialog with STMSG.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            StatusDialogs.showSuccessDialog(enquiryActivity2, 1, "Enquiry!", string, false, new EnquiryFormAction(enquiryActivity2, 1));
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            StatusDialogs.showStatusDialog(2, enquiryActivity2, "Error!", string2);
                        }
                    }
                    return unit;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
