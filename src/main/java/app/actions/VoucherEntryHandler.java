/*
 * Handles voucher-entry screen callbacks through one Function1, with actionId choosing both the
 * branch and the argument type. Id 0 opens the date picker, and its result callback writes the
 * picked date string into the date field. Id 1 checks the firm and amount, builds a summary and
 * asks for confirmation, with VoucherEntryCallback id 1 as the confirm action. Id 2 consumes an
 * ApiResponse, toggling the progress dialog and showing the server's STMSG as a success or an
 * error.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.R;
import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.data.ApiResponse;
import app.math.ProgressDialogs;
import app.ui2.PaymentSelectionSheet;
import app.ui2.StatusDialogs;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherEntryHandler implements Function1 {
    public final int actionId;
    public final VoucherEntryActivity activity;

    public VoucherEntryHandler(VoucherEntryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.actionId) {
                case 0: {
                    View view = (View) obj;
                    int mode = VoucherEntryActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Id 3 is not a listed case, so the picker's callback lands in the default
                    // branch, which casts its argument to String.
                    this.activity.showDatePicker(true, new VoucherEntryHandler(this.activity, 3));
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = (View) obj;
                    int mode = VoucherEntryActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    VoucherEntryActivity activity = this.activity;
                    // Returns early when the spinner yields no validated value or the amount fails
                    // validate(true); no summary is built or shown then.
                    if (((CommonSpinnerView) activity.getBinding().firmSpinner).getValidatedValue() == null || !((SmartInputField) activity.getBinding().amountField).validate(true)) {
                        return Unit.INSTANCE;
                    }
                    String firmName = ((CommonSpinnerView) activity.getBinding().firmSpinner).getSelectedItem();
                    String rupees = activity.getString(R.string.app_rupees);
                    String amount = ((SmartInputField) activity.getBinding().amountField).getText();
                    String date = ((SmartInputField) activity.getBinding().dateField).getText();
                    // The wallet label comes from the activity's defaultVoucherType, not from a
                    // choice made in this branch.
                    String walletLabel = PaymentSelectionSheet.getWalletLabel(activity, activity.defaultVoucherType);
                    String remarks = ((SmartInputField) activity.getBinding().remarksField).getText();
                    StringBuilder builder = u1.a.q("Firm Name : ", firmName, "\nAmount : ", rupees, amount);
                    ob.i.l(builder, "\nVoucher Date : ", date, "\nWallet : ", walletLabel);
                    String summary = ob.i.i(builder, "\nRemarks : ", remarks);
                    ((SmartInputField) activity.getBinding().referenceField).getText().getClass();
                    StatusDialogs.showConfirmDialog(activity, summary, true, new VoucherEntryCallback(activity, 1));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ApiResponse response = (ApiResponse) obj;
                    int mode = VoucherEntryActivity.MODE_DEFAULT;
                    // The progress dialog follows the loading flag, so once loading is false every
                    // response, including an error, dismisses it.
                    boolean loading = response.loading;
                    VoucherEntryActivity activity = this.activity;
                    if (loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shownDialog = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    String error = response.error;
                    // An error is logged and shown, and the JSON block below still runs
                    // independently afterwards.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.showStatusDialog(2, activity, "Error!", error);
                    }
                    JSONObject json = response.json;
                    if (json != null) {
                        // A missing MRRESP, STCODE or STMSG throws JSONException, which the catch
                        // rethrows unchanged.
                        JSONObject result = json.getJSONObject("MRRESP");
                        // STCODE "0" shows STMSG in a success dialog whose action is
                        // VoucherEntryCallback id 0; any other code shows STMSG as an error with
                        // no follow-up action.
                        if (result.getString("STCODE").equals("0")) {
                            String message = result.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            StatusDialogs.showTypedDialog(activity, 1, "Success!", message, false, new VoucherEntryCallback(activity, 0));
                        } else {
                            String message = result.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            StatusDialogs.showStatusDialog(2, activity, "Error!", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached through the date picker callback created in branch 0. The date
                    // string is written as-is into the date field, with no parsing or format
                    // check.
                    String date = (String) obj;
                    int mode = VoucherEntryActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(date, "date");
                    ((SmartInputField) this.activity.getBinding().dateField).setText(date);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
