/*
 * Implements a one-argument callback for the prepaid recharge screen, with caseId fixed at
 * construction choosing what the argument is. View clicks open the operator picker, request simple
 * plans or R-offers, or validate and confirm a recharge; a plan item or JSON row fills the amount;
 * and any caseId above 6 stores an operator picked from the list. Each request sets the activity's
 * requestMode before sending, and case 6 reads it back to pick how MRRESP is parsed, so the two
 * must agree. All state is shared through the Prepaid activity, and checked exceptions are
 * rethrown unchecked.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import app.report.adapter2.OperatorPicker;
import viewmodel.ApiRequester;
import app.callback.ActivityActionTask;
import app.callback.DispatchFunction2;
import app.data.ApiResponse;
import app.data.CustomerInfo;
import app.data.PlanItem;
import kotlin.NoWhenBranchMatchedException;
import app.math.OperatorDialogHelper;
import app.math.ProgressDialogs;
import app.model.UserPrefs;
import app.npp.util.CommonUtils;
import app.service.ServiceType;
import app.text.StringUtils;
import app.text.TextBuilders;
import app.ui2.StatusDialogs;
import com.vallatec.activity.Prepaid;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

// Click and response handlers of the prepaid recharge screen; caseId selects the handler.
public final class PrepaidCallbacks implements Function1 {
    /**
     * Cases 0 to 6 are explicit; any other value, such as the 7 given to the picker in case 0,
     * handles an operator choice in the default branch.
     */
    public final int caseId;
    public final Prepaid activity;

    public PrepaidCallbacks(Prepaid activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int caseId = this.caseId;
            // Loop counter shared by case 6's vodafone search and its circle parse; being a local,
            // it starts at 0 on every invoke.
            int index = 0;
            Prepaid activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                case 0: {
                    View view = (View) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Prepaid ctx = this.activity;
                    ArrayList operators = ctx.operatorList;
                    // The picker's item callback is a PrepaidCallbacks with caseId 7, which
                    // reaches the default branch. The adapter is stored on the activity because
                    // the logo branch of case 6 later refreshes one of its rows.
                    OperatorPicker adapter = new OperatorPicker(ctx, "pr", operators, new PrepaidCallbacks(ctx, 7), new DispatchFunction2(5, ctx));
                    ctx.adapter = adapter;
                    OperatorDialogHelper.showOperatorDialog(ctx, operators, adapter, true);
                    return unit;
                }
                case 1: {
                    PlanItem planItem = (PlanItem) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(planItem, "planModel");
                    // Only copies the plan amount into the field; the recharge is started
                    // separately by case 5.
                    activity.getPrepaidBinding().amountField.setText(planItem.amount);
                    return unit;
                }
                case 2: {
                    JSONObject obj = (JSONObject) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(obj, "selectedRow");
                    // optString returns an empty string for a missing key, so a row without rs
                    // clears the amount field instead of throwing. The validity and desc values
                    // are read but not shown.
                    String rs = obj.optString("rs");
                    String validity = obj.optString("validity");
                    String desc = obj.optString("desc");
                    activity.getPrepaidBinding().amountField.setText("" + rs);
                    return unit;
                }
                case 3: {
                    View view = (View) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(view, "it");
                    UserPrefs prefs = UserPrefs.INSTANCE;
                    // Plan lookup only runs when at least one of the three plan flags is enabled;
                    // otherwise the click does nothing.
                    if (prefs.isMPlan2() || prefs.isEztmPlan() || prefs.isMobikwik2()) {
                        Prepaid ctx = this.activity;
                        // A null validated value means no circle is chosen, and then no request is
                        // sent.
                        if (ctx.getPrepaidBinding().circleSpinner.getValidatedValue() != null) {
                            String circle = ctx.getPrepaidBinding().circleSpinner.getSelectedItem();
                            Intrinsics.checkNotNullParameter(circle, "circle");
                            CustomerInfo operator = ctx.selectedOperator;
                            if (operator == null) {
                                StatusDialogs.showStatusDialog(2, ctx, "Error!", "Please select operator first");
                            } else {
                                // Set before sending because case 6 chooses its parser from
                                // requestMode when the answer arrives.
                                ctx.requestMode = LoadAction.SIMPLE_PLAN;
                                String serviceId = operator.serviceId;
                                Intrinsics.checkNotNull(serviceId);
                                // Values are inserted as read, e.g. serviceId 12 and circle 5 give
                                // <REQTYPE>GSPLAN</REQTYPE><SERID>12</SERID><CIRCLE>5</CIRCLE>.
                                String request = "<REQTYPE>GSPLAN</REQTYPE><SERID>" + serviceId + "</SERID><CIRCLE>"
                                        + circle + "</CIRCLE>";
                                ApiRequester.sendRequest(ctx.getViewModel(), ctx, request, "GetSimplePlan", ServiceType.OTHER, false, 48);
                            }
                        }
                    }

                    return unit;
                }
                case 4: {
                    View view = (View) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(view, "it");
                    UserPrefs prefs = UserPrefs.INSTANCE;
                    if (prefs.isMPlan2() || prefs.isEztmPlan() || prefs.isMobikwik2()) {
                        Prepaid ctx = this.activity;
                        // An invalid mobile number stops the lookup here, before the operator is
                        // checked.
                        if (ctx.getPrepaidBinding().mobileField.validate(true)) {
                            String mobile = ctx.getPrepaidBinding().mobileField.getText();
                            Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                            CustomerInfo operator = ctx.selectedOperator;
                            if (operator == null) {
                                StatusDialogs.showStatusDialog(2, ctx, "Error!", "Please select operator first");
                            } else {
                                ctx.requestMode = LoadAction.ROFFER;
                                String serviceId = operator.serviceId;
                                Intrinsics.checkNotNull(serviceId);
                                // For example serviceId 12 and mobile 9876543210 give
                                // <REQTYPE>GPROD</REQTYPE><SERID>12</SERID><MOBILE>9876543210</MOBILE>.
                                String request = "<REQTYPE>GPROD</REQTYPE><SERID>" + serviceId + "</SERID><MOBILE>" + mobile
                                        + "</MOBILE>";
                                ApiRequester.sendRequest(ctx.getViewModel(), ctx, request, "GetPrepaidROffer_Dynamic", ServiceType.OTHER, false, 48);
                            }
                        }
                    }

                    return unit;
                }
                case 5: {
                    View view = (View) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Prepaid ctx = this.activity;
                    // The checks run in order (operator, mobile, optional confirmation, amount),
                    // and the first failure stops the click without sending anything.
                    if (ctx.selectedOperator == null) {
                        StatusDialogs.showTypedDialog(ctx, 2, "Details Missing!", "Please Select Operator Buddy!", false, new PrepaidCallback(ctx, 0));
                    } else if (ctx.getPrepaidBinding().mobileField.validate(true)) {
                        // With confirmation enabled, the second entry must pass its own validation
                        // and equal the first exactly, e.g. 9876543210 against 9876543211 shows
                        // the mismatch error and returns.
                        if (UserPrefs.INSTANCE.isConfirmFields2()) {
                            if (!ctx.getPrepaidBinding().confirmMobileField.validate(true)) {
                                return unit;
                            }

                            if (!Intrinsics.areEqual(ctx.getPrepaidBinding().confirmMobileField.getText(), ctx.getPrepaidBinding().mobileField.getText())) {
                                ctx.getPrepaidBinding().confirmMobileField.showError("Confirmation Mobile No. Not Matched", true);
                                return unit;
                            }
                        }

                        if (ctx.getPrepaidBinding().amountField.validate(true)) {
                            // "1" when the voice option is shown and selected
                            Ref.ObjectRef voiceFlag = new Ref.ObjectRef();
                            voiceFlag.element = "0";
                            // A visibility of 0 is View.VISIBLE, so a hidden radio group yields
                            // "0" even when its button is still checked.
                            if (((RadioGroup) ctx.getPrepaidBinding().voiceRadioGroup).getVisibility() == 0 && ctx.getPrepaidBinding().voiceRadioButton.isChecked()) {
                                voiceFlag.element = "1";
                            }

                            String mobileNo = ctx.getPrepaidBinding().mobileField.getText();
                            String amt = ctx.getPrepaidBinding().amountField.getText();
                            CustomerInfo operator = ctx.selectedOperator;
                            Intrinsics.checkNotNull(operator);
                            String operatorName = operator.serviceName;
                            // Nothing is sent here: the dialog shows the summary, and
                            // ActivityActionTask(7) receives the activity and the voice-flag box.
                            // Mobile 9876543210, amount 199 and an operator named Test give lines
                            // "Mobile No. : 9876543210", "Recharge Amount : 199" and "Operator :
                            // Test".
                            StatusDialogs.showConfirmDialog(ctx,
                                    StringUtils.appendAndBuild(TextBuilders.builderOf("Recharge Summary!!\n\nMobile No. : ", mobileNo,
                                    "\nRecharge Amount : ", amt, "\nOperator : "), operatorName,
                                    "\n\nAre you sure, you want to do recharge?"), true, new ActivityActionTask(7, ctx, voiceFlag));
                        }
                    }

                    return unit;
                }
                case 6: {
                    ApiResponse r = (ApiResponse) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    // success only drives the progress dialog, showing it when true and dismissing
                    // an open one when false. The error and json parts are checked independently
                    // below, so one response can both show an error and be parsed.
                    boolean success = r.success;
                    Prepaid ctx = this.activity;
                    if (success) {
                        ProgressDialogs.showProgress(ctx);
                    } else {
                        Dialog pd = ProgressDialogs.progressDialog;
                        if (pd != null && pd.isShowing()) {
                            pd = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(pd);
                            pd.dismiss();
                        }
                    }

                    String err = r.error;
                    if (err != null) {
                        Log.e("TAG", "Error: " + err);
                        // Error handling depends on requestMode: OPERATOR_CHECK shows a dialog
                        // carrying PrepaidCallback(1), CIRCLE errors are only logged, and every
                        // other mode shows a plain error dialog.
                        LoadAction step = ctx.requestMode;
                        if (step == LoadAction.OPERATOR_CHECK) {
                            StatusDialogs.showTypedDialog(ctx, 2, "Error!", err, false, new PrepaidCallback(ctx, 1));
                        } else if (step != LoadAction.CIRCLE) {
                            StatusDialogs.showStatusDialog(2, ctx, "Error!", err);
                        }
                    }

                    JSONObject resp = r.json;
                    if (resp != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing. That is not caught here and leaves invoke through sneakyThrow.
                        JSONObject mrResp = resp.getJSONObject("MRRESP");
                        // STCODE "0" takes the success path; any other code shows STMSG as an
                        // error with PrepaidCallback(2), except during IMAGE_DOWNLOAD.
                        if (mrResp.getString("STCODE").equals("0")) {
                            LoadAction step = ctx.requestMode;
                            ArrayList circleIds = ctx.circleIds;
                            ArrayList circleNames = ctx.circleNames;
                            int ordinal = step.ordinal();
                            // Holds the operator found by the vodafone search and stays null when
                            // no entry matches.
                            Object match = null;
                            // The branch is chosen by the ordinal of requestMode, so the order of
                            // the PrepaidStep constants matters. An ordinal above 5 throws
                            // NoWhenBranchMatchedException.
                            switch (ordinal) {
                                case 0: {
                                    JSONObject stMsg = mrResp.optJSONObject("STMSG");
                                    if (stMsg != null) {
                                        // Flag 0 is Base64.DEFAULT. If the bytes are not a
                                        // decodable image, decodeByteArray returns null and
                                        // nothing is written.
                                        byte[] logoBytes = Base64.decode(stMsg.optString("LOGO"), 0);
                                        Bitmap bitmap;
                                        if (logoBytes == null) {
                                            bitmap = null;
                                        } else {
                                            bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
                                        }
                                        if (bitmap != null) {
                                            // Logos are kept in operator_images under the app's
                                            // internal files directory, which is created on first
                                            // use.
                                            File dir = new File(ctx.getFilesDir(), "operator_images");
                                            if (!dir.exists()) {
                                                dir.mkdirs();
                                            }

                                            // The name is built from circleName, e.g. circleName 7
                                            // gives opr_7.png, and FileOutputStream overwrites an
                                            // existing file of that name.
                                            File file = new File(dir, TextBuilders.concat("opr_", ctx.circleName, ".png"));
                                            FileOutputStream fos = new FileOutputStream(file);
                                            // PNG is lossless, so compress ignores the quality
                                            // value of 100.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                            fos.flush();
                                            fos.close();
                                            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ctx.adapter;
                                            // The adapter is only set by case 0 when the picker
                                            // opens, so a logo answer that arrives before then
                                            // throws UninitializedPropertyAccessException.
                                            if (adapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("oprAdapter");
                                                throw null;
                                            }

                                            // position is captured now, so a later change to
                                            // selectedIndex does not move which row is refreshed.
                                            int position = ctx.selectedIndex;
                                            ctx.getWindow().getDecorView().post(() -> adapter.notifyItemRangeChanged(position, 1)); // a logo answered at once comes while the list lays out
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    ArrayList operators = ctx.operatorList;
                                    try {
                                        JSONObject stMsg = mrResp.getJSONObject("STMSG");
                                        String operType = stMsg.optString("OPER", "");
                                        Intrinsics.checkNotNullExpressionValue(operType, "optString(...)");
                                        String circle = stMsg.optString("CIRC");
                                        // Clearing the selection first lets the check after both
                                        // searches tell whether any operator matched.
                                        ctx.selectedOperator = null;
                                        ctx.getPrepaidBinding().circleText.setText(circle);
                                        // A reported type of vodafone, in any case, is matched to
                                        // the list entry named vi, also compared ignoring case.
                                        if (operType.equalsIgnoreCase("vodafone")) {
                                            int size = operators.size();
                                            while (index < size) {
                                                Object candidate = operators.get(index);
                                                index++;
                                                if (StringsKt.equals(((CustomerInfo) candidate).serviceName, "vi", true)) {
                                                    match = candidate;
                                                    break;
                                                }
                                            }
                                            CustomerInfo found = (CustomerInfo) match;
                                            if (found != null) {
                                                ctx.selectedOperator = found;
                                                ctx.onOperatorSelected(found);
                                                Intrinsics.checkNotNull(circle);
                                                ctx.showVisibleSections(circle);
                                            }
                                        } else {
                                            // Otherwise the first operator whose name contains the
                                            // reported type, or is contained in it, wins, ignoring
                                            // case. For example type "ABC 4G" matches an entry
                                            // "abc", and type "abc" matches "ABC Prepaid".
                                            Iterator iterator = operators.iterator();
                                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                                            while (iterator.hasNext()) {
                                                Object next = iterator.next();
                                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                                CustomerInfo operator = (CustomerInfo) next;
                                                String operatorName = operator.serviceName;
                                                // An operator without a serviceName makes
                                                // checkNotNull throw, and the catch below then
                                                // reports it and shows the manual selection.
                                                Intrinsics.checkNotNull(operatorName);
                                                if (!StringsKt.contains(operatorName, operType, true)) {
                                                    String otherName = operator.serviceName;
                                                    Intrinsics.checkNotNull(otherName);
                                                    if (!StringsKt.contains(operType, otherName, true)) {
                                                        continue;
                                                    }
                                                }
                                                ctx.selectedOperator = operator;
                                                ctx.onOperatorSelected(operator);
                                                Intrinsics.checkNotNull(circle);
                                                ctx.showVisibleSections(circle);
                                                break;
                                            }
                                        }
                                        // With no match the sections are shown so the user can
                                        // select manually; the catch does the same after any
                                        // exception in this branch.
                                        if (ctx.selectedOperator == null) {
                                            ctx.showSectionsAndSelect();
                                        }
                                    } catch (Exception e) {
                                        StatusDialogs.showStatusDialog(2, ctx, "Exception!", String.valueOf(e.getMessage()));
                                        ctx.showSectionsAndSelect();
                                    }
                                    break;
                                }
                                case 2: {
                                    try {
                                        UserPrefs prefs = UserPrefs.INSTANCE;
                                        // With no plan flag set, STMSG is shown as it is in a web
                                        // dialog; with a flag set, it is Base64 text that is
                                        // decoded first.
                                        if (!prefs.isMobikwik2() && !prefs.isMPlan2() && !prefs.isEztmPlan()) {
                                            String stMsg = mrResp.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(stMsg, "getString(...)");
                                            ctx.showWebDialog(stMsg);
                                        } else {
                                            byte[] bytes = Base64.decode(mrResp.getString("STMSG"), 0);
                                            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                                            String decoded = new String(bytes, Charsets.UTF_8);
                                            // Decoded text that starts with "{" is parsed as plans
                                            // by the first enabled flag in the order checked; any
                                            // other text goes to the web dialog.
                                            if (StringsKt.startsWith(decoded, "{", false)) {
                                                JSONObject object = new JSONObject(decoded);
                                                // Always replaced by one parser's result, because
                                                // this branch is only reached when at least one flag
                                                // is enabled.
                                                LinkedHashMap plans = new LinkedHashMap<>();
                                                if (prefs.isMobikwik2()) {
                                                    plans = Prepaid.parseMobikwikPlans(object);
                                                } else if (prefs.isMPlan2()) {
                                                    plans = Prepaid.parseMPlanPlans(object);
                                                } else if (prefs.isEztmPlan()) {
                                                    JSONObject rData = object.getJSONObject("RDATA");
                                                    Intrinsics.checkNotNullExpressionValue(rData, "getJSONObject(...)");
                                                    plans = Prepaid.parseEztmPlans(rData);
                                                }
                                                // The keys come in the LinkedHashMap's insertion
                                                // order and are passed as a list together with the
                                                // map.
                                                ctx.showPlansBottomSheet(new ArrayList<>(plans.keySet()), plans);
                                            } else {
                                                ctx.showWebDialog(decoded);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        StatusDialogs.showStatusDialog(2, ctx, "Exception!", "" + e.getMessage());
                                    }
                                    break;
                                }
                                case 3: {
                                    JSONArray array = CommonUtils.parseJsonArray(mrResp, "STMSG", "get(...)");
                                    try {
                                        // Prepaid.parseROffers does not declare JSONException
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        LinkedHashMap plans = Prepaid.parseROffers(array);
                                        ctx.showPlansBottomSheet(new ArrayList<>(plans.keySet()), plans);
                                    } catch (JSONException e) {
                                        StatusDialogs.showStatusDialog(2, ctx, "Exception!", "" + e.getMessage());
                                    }
                                    break;
                                }
                                case 4: {
                                    JSONArray array = CommonUtils.parseJsonArray(mrResp, "STMSG", "get(...)");
                                    // Each row appends one name and one id to the activity's
                                    // parallel lists. A row that is an empty object shows "Unknown
                                    // Response" and ends the loop, keeping the earlier rows; rows
                                    // {CIRNM:A,CRID:1} then {} give names [A] and ids [1].
                                    int len = array.length();
                                    for (; index < len; index++) {
                                        JSONObject item = array.getJSONObject(index);
                                        Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                        if (item.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, ctx, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        // Missing keys default to empty strings, so the two lists
                                        // always grow together.
                                        String circleName = item.optString("CIRNM", "");
                                        String circleId = item.optString("CRID", "");
                                        circleNames.add("" + circleName);
                                        circleIds.add("" + circleId);
                                    }
                                    // The spinner is filled even after an early break, with
                                    // whatever circles were added.
                                    ctx.getPrepaidBinding().circleSpinner.setItems(circleNames, circleIds, "Select Circle");
                                    return unit;
                                }
                                case 5: {
                                    String successMsg = mrResp.optString("STMSG");
                                    Intrinsics.checkNotNull(successMsg);
                                    // The success dialog gets ActivityActionTask(8) with the whole
                                    // MRRESP object.
                                    StatusDialogs.showTypedDialog(ctx, 1, "Mobile Recharge!", successMsg, false,
                                            new ActivityActionTask(8, ctx, mrResp));
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        } else if (ctx.requestMode != LoadAction.IMAGE_DOWNLOAD) {
                            String stMsg = mrResp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(stMsg, "getString(...)");
                            StatusDialogs.showTypedDialog(ctx, 2, "Error!", stMsg, false, new PrepaidCallback(ctx, 2));
                        }
                    }
                    return unit;
                }
                default: {
                    CustomerInfo operator = (CustomerInfo) o;
                    int fixedIndex = Prepaid.FIXED_INDEX;
                    Intrinsics.checkNotNullParameter(operator, "it");
                    // The chosen operator is stored and applied before the picker closes; the
                    // dialog closed is the one OperatorDialogHelper keeps in its static field.
                    activity.selectedOperator = operator;
                    activity.onOperatorSelected(operator);
                    Dialog dialog = OperatorDialogHelper.operatorDialog;
                    if (dialog != null && dialog.isShowing()) {
                        androidx.appcompat.app.AppCompatDialog operatorDialog = OperatorDialogHelper.operatorDialog;
                        Intrinsics.checkNotNull(operatorDialog);
                        operatorDialog.dismiss();
                    }

                    return unit;
                }
            }
        } catch (Throwable error) {
            // Function1.invoke cannot declare checked exceptions, so JSON and file errors leave
            // here unwrapped through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (JSON parsing, file output) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
