/*
 * Handles the postpaid bill screen's events, one behaviour per kind. Kind 0 takes a picked
 * operator, kind 1 handles each API response, kind 2 opens operator selection, kind 3 fetches bill
 * details, and any other kind confirms a bill payment. The kinds share state on the activity:
 * selectedOperator, set by kind 0, must be present before fetching or paying. operatorType, set to
 * FETCH by kind 3 before its request, decides how kind 1 treats an error or a successful reply.
 * Each call returns Unit, and any exception, including JSONException from a malformed reply,
 * reaches the caller unchanged.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallatec.R;
import com.vallatec.activity.PostpaidActivity;
import com.vallatec.customViews.SmartInputField;

import app.async.HexFormatter;
import app.callback.ActivityActionTask;
import app.data.ApiResponse;
import app.data.CustomerInfo;
import images.ImageLoader;
import app.math.OperatorDialogHelper;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.service.ServiceType;
import viewmodel.ApiRequester;
import app.text.StringUtils;
import app.util.StringBuilders;
import app.ui2.StatusDialogs;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Operator selection, API-response and click handlers for {@link PostpaidActivity}, selected by {@code kind}.
 */
public final class PostpaidHandler implements Function1 {

    /**
     * Fixed at construction, it selects the branch in invoke and the type obj must have:
     * CustomerInfo for 0, ApiResponse for 1 and View otherwise.
     */
    public final int kind;

    public final PostpaidActivity activity;

    public PostpaidHandler(PostpaidActivity postpaidActivity, int i2) {
        this.kind = i2;
        this.activity = postpaidActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            int i2 = this.kind;
            Unit unit = Unit.INSTANCE;
            PostpaidActivity postpaidActivity = this.activity;
            switch (i2) {
                case 0:
                    CustomerInfo customerInfo = (CustomerInfo) obj;
                    int i3 = PostpaidActivity.defaultValue;
                    // A null operator throws at once, before any view changes.
                    Intrinsics.checkNotNullParameter(customerInfo, "it");
                    ((LinearLayout) postpaidActivity.getBinding().billInfoLayout).setVisibility(8);
                    // Any bill details on screen are hidden first, and then the new operator is
                    // stored and shown.
                    postpaidActivity.selectedOperator = customerInfo;
                    ((LinearLayout) postpaidActivity.getBinding().operatorLayout).setVisibility(0);
                    ((CardView) postpaidActivity.getBinding().operatorCard).setVisibility(0);
                    ((TextView) postpaidActivity.getBinding().operatorNameText).setText(customerInfo.serviceName);
                    String str = customerInfo.operatorId;
                    // operatorId and serviceId must be non-null. A null one throws
                    // NullPointerException from checkNotNull after the operator has already been
                    // stored and shown.
                    Intrinsics.checkNotNull(str);
                    String str2 = customerInfo.serviceId;
                    Intrinsics.checkNotNull(str2);
                    ImageLoader.loadImage(postpaidActivity, "po", str, str2, (ImageView) postpaidActivity.getBinding().operatorImage, new HexFormatter(11));
                    // The shared operator dialog is closed only when it exists and is showing;
                    // otherwise nothing happens.
                    Dialog dialog = OperatorDialogHelper.operatorDialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            Dialog operatorDialog = OperatorDialogHelper.operatorDialog;
                            Intrinsics.checkNotNull(operatorDialog);
                            operatorDialog.dismiss();
                        }
                    }
                    return unit;
                case 1:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i4 = PostpaidActivity.defaultValue;
                    boolean z = apiResponse.loading;
                    PostpaidActivity postpaidActivity2 = postpaidActivity;
                    // The progress dialog follows the loading flag: it is shown while loading and
                    // otherwise dismissed if it is showing.
                    if (z) {
                        ProgressDialogs.showProgress(postpaidActivity2);
                    } else {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            if (dialog2.isShowing()) {
                                Dialog dialog3 = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(dialog3);
                                dialog3.dismiss();
                            }
                        }
                    }
                    String str3 = apiResponse.error;
                    MenuAction menuAction = MenuAction.OTHER;
                    // An error is always logged but shown only when operatorType is not OTHER.
                    // CHECK gets a typed dialog carrying PostpaidAction kind 2, and any other type
                    // gets a plain error dialog. Error and response are checked separately, so a
                    // reply carrying both is handled by both blocks.
                    if (str3 != null) {
                        Log.e("TAG", "Error: ".concat(str3));
                        MenuAction menuAction2 = postpaidActivity2.operatorType;
                        if (menuAction2 != menuAction) {
                            if (menuAction2 == MenuAction.CHECK) {
                                StatusDialogs.showTypedDialog(postpaidActivity2, 2, "Error!", str3, false, new PostpaidAction(postpaidActivity2, 2));
                            } else {
                                StatusDialogs.showStatusDialog(2, postpaidActivity2, "Error!", str3);
                            }
                        }
                    }
                    JSONObject jSONObject = apiResponse.response;
                    if (jSONObject != null) {
                        // The reply must hold an MRRESP object with an STCODE string, or
                        // getJSONObject or getString throws JSONException. STCODE "0" means
                        // success.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // Branches are chosen by ordinal. Reordering MenuAction constants
                            // changes which branch runs. Ordinals other than 8 and 33 show
                            // "Unknown Call", except OTHER: an operator-logo reply, which passes
                            // silently as on the DTH screen.
                            int iOrdinal = postpaidActivity2.operatorType.ordinal();
                            if (iOrdinal != 8) {
                                if (iOrdinal != 33) {
                                    if (postpaidActivity2.operatorType != menuAction) {
                                        StatusDialogs.showStatusDialog(2, postpaidActivity2, "API CALL!", "Unknown Call");
                                    }
                                } else {
                                    // On this branch STMSG is an object holding the bill fields.
                                    // The amount field is filled from AMT, or left empty when AMT
                                    // is absent.
                                    JSONObject jSONObject3 = jSONObject2.getJSONObject("STMSG");
                                    ((SmartInputField) postpaidActivity2.getBinding().amountField).setText(jSONObject3.optString("AMT", ""));
                                    String string = postpaidActivity2.getString(R.string.checked_emoji);
                                    // optString returns an empty string for a missing key, so an
                                    // absent bill field does not throw.
                                    String strOptString = jSONObject3.optString("BILLNO");
                                    String strOptString2 = jSONObject3.optString("CNM");
                                    String strOptString3 = jSONObject3.optString("BILLDATE");
                                    String strOptString4 = jSONObject3.optString("DUEDATE");
                                    String strOptString5 = jSONObject3.optString("AMT");
                                    StringBuilder sbQ = StringUtils.newBuilder("Info Details", string, ":\n\n", strOptString, "\n");
                                    StringBuilders.appendAll(sbQ, strOptString2, "\n", strOptString3, "\n");
                                    String string2 = StringUtils.appendAndBuild(sbQ, strOptString4, "\n", strOptString5);
                                    ((LinearLayout) postpaidActivity2.getBinding().billInfoLayout).setVisibility(0);
                                    ((TextView) postpaidActivity2.getBinding().billInfoText).setText(string2);
                                    String text = ((SmartInputField) postpaidActivity2.getBinding().mobileField).getText();
                                    String text2 = ((SmartInputField) postpaidActivity2.getBinding().amountField).getText();
                                    // selectedOperator must still be set here. A null one throws
                                    // NullPointerException after the bill layout is already
                                    // visible.
                                    CustomerInfo customerInfo2 = postpaidActivity2.selectedOperator;
                                    Intrinsics.checkNotNull(customerInfo2);
                                    String str4 = customerInfo2.serviceName;
                                    StringBuilder sbQ2 = StringUtils.newBuilder("Mobile No. : ", text, "\nBill Amount : ", text2, "\nOperator : ");
                                    // The dialog text combines the mobile number, the amount, the
                                    // operator name and the bill text built above.
                                    StatusDialogs.showStatusDialog(4, postpaidActivity2, "Bill Info!", StringUtils.appendAndBuild(sbQ2, str4, "\n", string2));
                                }
                            } else {
                                // On this branch STMSG is a plain string, shown in a success-type
                                // dialog whose ActivityActionTask of kind 6 receives the whole
                                // MRRESP object.
                                String strOptString6 = jSONObject2.optString("STMSG");
                                Intrinsics.checkNotNull(strOptString6);
                                StatusDialogs.showTypedDialog(postpaidActivity2, 1, "Postpaid Bill!", strOptString6, false, new ActivityActionTask(6, postpaidActivity2, jSONObject2));
                            }
                        } else if (postpaidActivity2.operatorType != menuAction) {
                            String string3 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            StatusDialogs.showStatusDialog(2, postpaidActivity2, "Error", string3);
                        }
                    }
                    return unit;
                case 2:
                    View view = (View) obj;
                    int i5 = PostpaidActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(view, "it");
                    postpaidActivity.selectOperator();
                    return unit;
                case 3:
                    View view2 = (View) obj;
                    int i6 = PostpaidActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    // If the mobile field fails validation, nothing further happens.
                    if (((SmartInputField) postpaidActivity.getBinding().mobileField).validate(true)) {
                        if (postpaidActivity.selectedOperator == null) {
                            StatusDialogs.showTypedDialog(postpaidActivity, 2, "Validation!", "Please select operator first", false, new PostpaidAction(postpaidActivity, 3));
                        } else {
                            // Set before sending, so the response handler reads FETCH when the
                            // reply arrives.
                            postpaidActivity.operatorType = MenuAction.FETCH;
                            String text3 = ((SmartInputField) postpaidActivity.getBinding().mobileField).getText();
                            Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                            CustomerInfo customerInfo3 = postpaidActivity.selectedOperator;
                            Intrinsics.checkNotNull(customerInfo3);
                            String str5 = customerInfo3.serviceId;
                            Intrinsics.checkNotNull(str5);
                            // For example, mobile 0123456789 and service id 12 give the body
                            // <REQTYPE>GPBI</REQTYPE><MOBILE>0123456789</MOBILE><SERID>12</SERID>,
                            // sent as GetPostpaidBillInfo.
                            ApiRequester.sendRequest((ApiRequester) postpaidActivity.viewModel.getValue(), postpaidActivity, "<REQTYPE>GPBI</REQTYPE><MOBILE>" + text3 + "</MOBILE><SERID>" + str5 + "</SERID>", "GetPostpaidBillInfo", ServiceType.OTHER, false, 48);
                        }
                    }
                    return unit;
                default:
                    View view3 = (View) obj;
                    int i7 = PostpaidActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(view3, "it");
                    // Checks run in a fixed order: mobile, then confirmation (only when
                    // isConfirmFields2() is on), then operator, then amount. The first failure
                    // stops the flow.
                    if (((SmartInputField) postpaidActivity.getBinding().mobileField).validate(true)) {
                        if (UserPrefs.instance.isConfirmFields2()) {
                            if (!((SmartInputField) postpaidActivity.getBinding().confirmMobileField).validate(true)) {
                                return unit;
                            }
                            // The confirmation must equal the mobile text exactly; a mismatch
                            // marks the confirmation field with an error and stops.
                            if (!Intrinsics.areEqual(((SmartInputField) postpaidActivity.getBinding().confirmMobileField).getText(), ((SmartInputField) postpaidActivity.getBinding().mobileField).getText())) {
                                ((SmartInputField) postpaidActivity.getBinding().confirmMobileField).showError("Confirmation Mobile No. Not Matched", true);
                                return unit;
                            }
                        }
                        if (postpaidActivity.selectedOperator == null) {
                            StatusDialogs.showTypedDialog(postpaidActivity, 2, "Validation!", "Please select operator first", false, new PostpaidAction(postpaidActivity, 0));
                        } else {
                            String text4 = ((SmartInputField) postpaidActivity.getBinding().mobileField).getText();
                            String text5 = ((SmartInputField) postpaidActivity.getBinding().amountField).getText();
                            CustomerInfo customerInfo4 = postpaidActivity.selectedOperator;
                            Intrinsics.checkNotNull(customerInfo4);
                            StringBuilder sbQ3 = StringUtils.newBuilder("Postpaid Bill Summary!!\n\nMobile No. : ", text4, "\nRecharge Amount : ", text5, "\nOperator : ");
                            sbQ3.append(customerInfo4.serviceName);
                            sbQ3.append("\n\nAre you sure, you want to pay Postpaid Bill?");
                            String string4 = sbQ3.toString();
                            Intrinsics.checkNotNullParameter(string4, "message");
                            // The confirm dialog with PostpaidAction kind 1 appears only when the
                            // amount also validates, after the summary has been built.
                            if (((SmartInputField) postpaidActivity.getBinding().amountField).validate(true)) {
                                StatusDialogs.showConfirmDialog(postpaidActivity, string4, true, new PostpaidAction(postpaidActivity, 1));
                            }
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Catches everything thrown in the switch and rethrows the same object. The throw
            // keyword only lets the compiler treat this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs, and the original
        // exception type reaches the caller.
        throw (T) thrown;
    }
}
