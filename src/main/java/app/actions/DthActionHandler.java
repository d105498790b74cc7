/*
 * Routes the DTH recharge screen's callbacks through one Kotlin Function1. The actionId fixed at
 * construction chooses both the branch and the type of the argument. Id 1 asks the activity for
 * permissions. Ids 2, 3 and 4 react to view events, and each first requires the customer ID field
 * to validate and hold at least 7 characters. Ids 2 and 3 set the activity's requestType and send
 * a tagged payload through the activity's view model, while id 4 builds a summary and asks for
 * confirmation. Id 0 consumes an ApiResponse and branches on that same requestType, so requestType
 * must be set before a response is handled; any other id takes the CustomerInfo picked from the
 * operator list.
 */
package app.actions;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.vallatec.R;
import com.vallatec.activity.DTHActivity;
import com.vallatec.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.Iterator;

import viewmodel.ApiRequester;
import app.callback.ActivityActionTask;
import app.data.ApiResponse;
import app.data.CustomerInfo;
import app.math.OperatorDialogHelper;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.service.ServiceType;
import app.ui2.StatusDialogs;
import app.text.StringUtils;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DthActionHandler implements Function1 {
    /**
     * Chooses the switch branch in invoke; 0 to 4 have their own cases and any other value reaches
     * the operator-selection default.
     */
    public final int actionId;
    public final DTHActivity activity;

    public DthActionHandler(DTHActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Each branch casts obj to what it expects: an ApiResponse for 0, a View for 1 to 4 and a
     * CustomerInfo otherwise, so a mismatched argument throws ClassCastException before any work
     * is done.
     */
    @Override
    public final Object invoke(Object obj) {
        // The JSON getters below throw the checked JSONException when a key is missing or has the
        // wrong type; the catch passes such exceptions on unchanged instead of wrapping them.
        try {
            switch (this.actionId) {
                case 0: {
                    ApiResponse response = (ApiResponse) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    boolean loading = response.loading;
                    DTHActivity activity = this.activity;
                    // The progress dialog tracks the loading flag: it is shown while loading and
                    // otherwise dismissed if it is up, so any finished response closes it before
                    // its content is handled.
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
                    MenuAction checkAction = MenuAction.CHECK;
                    MenuAction otherAction = MenuAction.OTHER;
                    // Errors are always logged but shown only when requestType is not OTHER. A
                    // CHECK request gets a typed dialog whose dismiss action (DthDismissAction id
                    // 3) calls requestPermissions, and any other type gets a plain status dialog.
                    // The JSON block below runs whether or not an error was set.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        MenuAction requestType = activity.requestType;
                        if (requestType != otherAction) {
                            if (requestType == checkAction) {
                                StatusDialogs.showTypedDialog(activity, 2, "Error!", error, false, new DthDismissAction(activity, 3));
                            } else {
                                StatusDialogs.showStatusDialog(2, activity, "Error!", error);
                            }
                        }
                    }
                    JSONObject json = response.json;
                    if (json != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // absent, and that exception propagates out of invoke.
                        JSONObject result = json.getJSONObject("MRRESP");
                        // STCODE "0" takes the success path; any other code shows STMSG in an
                        // error dialog unless requestType is OTHER, in which case nothing is
                        // shown.
                        if (result.getString("STCODE").equals("0")) {
                            // Success handling depends on the requestType's ordinal: 8 shows STMSG
                            // with a proceed dialog, 30 compares the reported operator with known
                            // ones, 33 fills in customer details, and any other ordinal shows
                            // nothing.
                            int ordinal = activity.requestType.ordinal();
                            if (ordinal != 8) {
                                if (ordinal != 30) {
                                    if (ordinal == 33) {
                                        // Here STMSG is an object. AMT prefills the amount field,
                                        // or leaves it empty when absent, and F1 to F6 are joined
                                        // one per line after the Info Details heading. A missing F
                                        // key gives an empty line because optString falls back to
                                        // an empty string.
                                        JSONObject info = result.getJSONObject("STMSG");
                                        activity.getBinding().amountField.setText(info.optString("AMT", ""));
                                        String checkedEmoji = activity.getString(R.string.checked_emoji);
                                        String field1 = info.optString("F1");
                                        String field2 = info.optString("F2");
                                        String field3 = info.optString("F3");
                                        String field4 = info.optString("F4");
                                        String field5 = info.optString("F5");
                                        String field6 = info.optString("F6");
                                        StringBuilder builder = StringUtils.newBuilder("Info Details", checkedEmoji, ":\n\n", field1, "\n");
                                        StringUtils.appendAll(builder, field2, "\n", field3, "\n");
                                        StringUtils.appendAll(builder, field4, "\n", field5, "\n");
                                        String details = StringUtils.appendAll(builder, field6, "\n");
                                        String customerId = ((SmartInputField) activity.getBinding().customerIdField).getText();
                                        // The summary reads its values back from the fields, so it
                                        // shows the AMT value just written to the amount field.
                                        String amount = activity.getBinding().amountField.getText();
                                        CustomerInfo customerInfo = activity.customerInfo;
                                        // checkNotNull throws when no operator has been selected;
                                        // branch 3 only sends its request after checking that
                                        // customerInfo is set.
                                        Intrinsics.checkNotNull(customerInfo);
                                        String operatorName = customerInfo.serviceName;
                                        String summary = StringUtils.appendAndBuild(StringUtils.newBuilder("Cust ID / No. : ", customerId, "\nRecharge Amount : ", amount, "\nOperator : "), operatorName, "\n", details);
                                        // The details go into the inline info panel, made visible
                                        // with 0 (View.VISIBLE), and also into a status dialog,
                                        // prefixed there by customer ID, amount and operator name.
                                        activity.getBinding().infoLayout.setVisibility(0);
                                        activity.getBinding().infoText.setText(details);
                                        StatusDialogs.showStatusDialog(4, activity, "Customer Info!", summary);
                                    }
                                } else {
                                    // OPER falls back to the text N/A when the server omits it,
                                    // and that text is then matched like any real name.
                                    String operator = result.getJSONObject("STMSG").optString("OPER", "N/A");
                                    // Each entry of the activity's permissions list is treated as
                                    // a CustomerInfo; a null serviceName fails checkNotNull and
                                    // throws.
                                    ArrayList operators = activity.permissions;
                                    ArrayList matched = new ArrayList();
                                    Iterator iterator = operators.iterator();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        String name = ((CustomerInfo) next).serviceName;
                                        Intrinsics.checkNotNull(name);
                                        Intrinsics.checkNotNull(operator);
                                        // Keep operators whose name contains the reported one or vice versa
                                        if (!StringsKt.contains(name, operator, true)) {
                                            String sameName = ((CustomerInfo) next).serviceName;
                                            Intrinsics.checkNotNull(sameName);
                                            // Example: a reported operator "Alpha TV HD" and a
                                            // serviceName "alpha tv" fail the first test but pass
                                            // this reverse one, because both tests ignore case.
                                            if (!StringsKt.contains(operator, sameName, true)) {
                                                continue;
                                            }
                                        }
                                        matched.add(next);
                                    }
                                    // An empty match list gives a Not Matched dialog and any match
                                    // gives a Verified one; either way the reported operator is
                                    // shown and the dialog's task receives the matched list.
                                    boolean isEmpty = matched.isEmpty();
                                    StatusDialogs.showTypedDialog(activity, isEmpty ? 2 : 1, isEmpty ? "Not Matched!" : "Verified!", StringUtils.concat("Operator Name : ", operator), false, new ActivityActionTask(3, matched, activity));
                                }
                            } else {
                                // For ordinal 8, STMSG is read as text rather than an object, and
                                // the proceed dialog's task receives the whole MRRESP object.
                                String message = result.optString("STMSG");
                                Intrinsics.checkNotNull(message);
                                StatusDialogs.showTypedDialog(activity, 1, "DTH Recharge Proceed", message, false, new ActivityActionTask(2, activity, result));
                            }
                        } else if (activity.requestType != otherAction) {
                            String message = result.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            StatusDialogs.showStatusDialog(2, activity, "Error", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = (View) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Only the non-null check touches the view; the event just asks the activity
                    // for permissions.
                    this.activity.requestPermissions();
                    return Unit.INSTANCE;
                }
                case 2: {
                    View view = (View) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DTHActivity activity = this.activity;
                    // validate(true) must pass before the length check. After that, an ID shorter
                    // than 7 characters gets an inline error, so "123456" is rejected and
                    // "1234567" goes on.
                    if (((SmartInputField) activity.getBinding().customerIdField).validate(true)) {
                        if (((SmartInputField) activity.getBinding().customerIdField).getText().length() < 7) {
                            ((SmartInputField) activity.getBinding().customerIdField).showError(activity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else {
                            // Set before sending so that branch 0 treats an error in this response
                            // as a check failure and shows the typed dialog.
                            activity.requestType = MenuAction.CHECK;
                            String customerId = ((SmartInputField) activity.getBinding().customerIdField).getText();
                            Intrinsics.checkNotNullExpressionValue(customerId, "getText(...)");
                            // The ID is HTML-escaped so characters like < or & cannot break the
                            // tags. For example, "12<34567" becomes "12&lt;34567".
                            String payload = "<REQTYPE>DOPRCH</REQTYPE><MOBNO>" + TextUtils.htmlEncode(customerId) + "</MOBNO>";
                            ApiRequester.sendRequest((ApiRequester) activity.viewModel.getValue(), activity, payload, "DTHOperatorCheck", ServiceType.OTHER, false, 48);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DTHActivity activity = this.activity;
                    if (((SmartInputField) activity.getBinding().customerIdField).validate(true)) {
                        if (((SmartInputField) activity.getBinding().customerIdField).getText().length() < 7) {
                            ((SmartInputField) activity.getBinding().customerIdField).showError(activity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else if (activity.customerInfo == null) {
                            StatusDialogs.showTypedDialog(activity, 2, "Validation!", "Please select operator first", false, new DthDismissAction(activity, 1));
                        } else {
                            // requestType changes only after every check passes, so a rejected
                            // event leaves the earlier type in place for branch 0.
                            activity.requestType = MenuAction.FETCH;
                            String customerId = ((SmartInputField) activity.getBinding().customerIdField).getText();
                            Intrinsics.checkNotNullExpressionValue(customerId, "getText(...)");
                            CustomerInfo customerInfo = activity.customerInfo;
                            Intrinsics.checkNotNull(customerInfo);
                            String serviceId = customerInfo.serviceId;
                            Intrinsics.checkNotNull(serviceId);
                            String payload = "<REQTYPE>GDID</REQTYPE><MOBILE>" + TextUtils.htmlEncode(customerId) + "</MOBILE><SERID>" + serviceId
                                    + "</SERID>";
                            ApiRequester.sendRequest((ApiRequester) activity.viewModel.getValue(), activity, payload, "GetDTHInfo_Dynamic", ServiceType.OTHER, false, 48);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    View view = (View) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DTHActivity activity = this.activity;
                    if (((SmartInputField) activity.getBinding().customerIdField).validate(true)) {
                        if (((SmartInputField) activity.getBinding().customerIdField).getText().length() < 7) {
                            ((SmartInputField) activity.getBinding().customerIdField).showError(activity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else {
                            // With the confirm-fields preference on, the confirmation field must
                            // also validate, reach 7 characters and equal the ID exactly. Each
                            // failure shows its own error and returns without going further.
                            if (UserPrefs.instance.isConfirmFields2()) {
                                if (!((SmartInputField) activity.getBinding().confirmCustomerIdField).validate(true)) {
                                    return Unit.INSTANCE;
                                }
                                if (((SmartInputField) activity.getBinding().confirmCustomerIdField).getText().length() < 7) {
                                    ((SmartInputField) activity.getBinding().confirmCustomerIdField).showError(activity.getString(R.string.please_enter_valid_customer_id_no), true);
                                    return Unit.INSTANCE;
                                }
                                if (!Intrinsics.areEqual(((SmartInputField) activity.getBinding().confirmCustomerIdField).getText(), ((SmartInputField) activity.getBinding().customerIdField).getText())) {
                                    ((SmartInputField) activity.getBinding().confirmCustomerIdField).showError("Confirmation Customer ID Not Matched", true);
                                    return Unit.INSTANCE;
                                }
                            }
                            // The operator check follows all ID checks; its dialog's dismiss
                            // action (id 2) calls requestPermissions.
                            if (activity.customerInfo == null) {
                                StatusDialogs.showTypedDialog(activity, 2, "Validation!", "Please select operator first", false, new DthDismissAction(activity, 2));
                            } else {
                                String customerId = ((SmartInputField) activity.getBinding().customerIdField).getText();
                                String amount = activity.getBinding().amountField.getText();
                                CustomerInfo customerInfo = activity.customerInfo;
                                Intrinsics.checkNotNull(customerInfo);
                                String operatorName = customerInfo.serviceName;
                                // Example: ID 1234567, amount 199 and operator X give three
                                // labelled lines, followed by the confirmation question.
                                StringBuilder summaryBuilder = StringUtils.newBuilder("DTH Recharge Summary!!\n\nCust ID / No. : ", customerId, "\nRecharge Amount : ", amount, "\nOperator : ");
                                summaryBuilder.append(operatorName);
                                summaryBuilder.append("\n\nAre you sure, you want to do DTH Recharge?");
                                String message = summaryBuilder.toString();
                                Intrinsics.checkNotNullParameter(message, "message");
                                // The amount is validated only after the summary is built. On
                                // failure nothing is shown; on confirmation, DthDismissAction id 0
                                // runs.
                                if (activity.getBinding().amountField.validate(true)) {
                                    StatusDialogs.showConfirmDialog(activity, message, true, new DthDismissAction(activity, 0));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CustomerInfo selected = (CustomerInfo) obj;
                    int mode = DTHActivity.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(selected, "it");
                    DTHActivity activity = this.activity;
                    // Hides the info panel (8 is View.GONE) so details from an earlier operator
                    // are not left showing. It then shows the new operator and closes the operator
                    // dialog if it is open.
                    activity.getBinding().infoLayout.setVisibility(8);
                    activity.showCustomerDetails(selected);
                    Dialog dialog = OperatorDialogHelper.operatorDialog;
                    if (dialog != null && dialog.isShowing()) {
                        androidx.appcompat.app.AppCompatDialog operatorDialog = OperatorDialogHelper.operatorDialog;
                        Intrinsics.checkNotNull(operatorDialog);
                        operatorDialog.dismiss();
                    }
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
