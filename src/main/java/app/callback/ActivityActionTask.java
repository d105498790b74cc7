/*
 * Runs one of several deferred actions, picked by the kind given at construction. Kinds 0 to 14
 * have their own case and every other value falls to the default case. invoke casts target and
 * payload to whatever that kind expects, so a mismatched pair fails with ClassCastException only
 * when the task runs, not when it is built. Delete requests set the activity's request type first,
 * then build a tagged request string from form fields and AppConstants and pass it to
 * ApiRequester.execute. Other kinds reset a form and show a result, pass follow-up work to
 * AsyncRunner, or forward a view or a regex input. Kind 13 returns a regex match result; all other
 * kinds return Unit.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import viewmodel.ApiRequester;
import app.data.CustomerInfo;
import app.data.VoucherEntry;
import app.dispatch2.MultiRoleTask;
import app.dispatch2.ShowTopupAction;
import app.dispatch2.TaggedHolder;
import app.dmr.model.BeneItem;
import app.format.TextAssembler;
import app.math.AsyncRunner;
import kotlin.text.Regex;
import app.model.AppConstants;
import app.model.MenuAction;
import app.npp.model.NppBeneficiary;
import app.npp.model.NppReport;
import app.scan.VariantHolder;
import app.service.ServiceType;
import app.strings.AppendUtils;
import app.text.StringUtils;
import app.ui2.PinDialogFragment;
import com.vallatec.activity.DTHActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.PostpaidActivity;
import com.vallatec.activity.Prepaid;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.activity.VoucherSumActivity;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.vallatec.nppDMR.activities.NPPReportActivity;
import java.util.ArrayList;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.Ref;

// Deferred actions for several activities; kind selects the action, target and payload its inputs.
public final class ActivityActionTask implements Function0 {

    /**
     * Chooses the branch in invoke; 0 to 14 have their own case, and any other value runs the
     * default case, which deletes a common-list beneficiary.
     */
    public final int kind;
    /**
     * First input of the action; usually an activity, but an ArrayList for kind 3, a Function1 for
     * kind 12 and a Regex for kind 13.
     */
    public final Object target;
    /**
     * Second input of the action; for kind 3 it is the DTHActivity, for kind 4 a second
     * ParentActivity, and otherwise data such as a JSON response, beneficiary, voucher, view or
     * string.
     */
    public final Object payload;

    public ActivityActionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Used only by kind 0 and the default case, which both mark their request as a delete
        // before sending it.
        MenuAction menuAction = MenuAction.DELETE;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                NPPBeneListActivity listActivity = (NPPBeneListActivity) target;
                NppBeneficiary beneficiary = (NppBeneficiary) payload;
                int state = NPPBeneListActivity.DEFAULT_CODE;
                String beneNo = beneficiary.rNo;
                // Set before the request goes out, because the list's response handler branches on
                // this field to decide how to read the reply.
                listActivity.requestType = menuAction;

                // Read at invoke time, so the request carries whatever is in the mobile field when
                // the action fires, not when the task was created.
                String mobileNo = listActivity.getBinding().etMobile.getText().toString();
                String bankId = listActivity.bankId;
                // Throws NullPointerException naming mobNo or bankID if either value is null,
                // before any request is built.
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                Intrinsics.checkNotNullParameter(bankId, "bankID");
                String lt = AppConstants.selectedDeviceName;
                String lg = AppConstants.selectedPackageName;
                String gac = AppConstants.selectedDeviceCode;

                // Builds the NDB request from bank, mobile, beneficiary number and the three
                // device values; for example bank B1, mobile 98 and number 7 start as
                // <REQTYPE>NDB</REQTYPE><BNKPP>B1</BNKPP><CM>98</CM><RNO>7</RNO><LT>.
                StringBuilder builder = StringUtils.buildString("<REQTYPE>NDB</REQTYPE><BNKPP>", bankId, "</BNKPP><CM>", mobileNo,
                        "</CM><RNO>");
                AppendUtils.appendAll(builder, beneNo, "</RNO><LT>", lt, "</LT><LG>");
                String requestXml = TextAssembler.appendAllToString(builder, lg, "</LG><GAC>", gac, "</GAC>");
                // Sent under the name NPP_DeleteBeneficiary with the DMR service type.
                ApiRequester.execute(
                        listActivity.getViewModel(),
                        listActivity,
                        requestXml,
                        "NPP_DeleteBeneficiary",
                        ServiceType.DMR,
                        false,
                        48
                );
                break;
            }
            case 1: {
                NPPReportActivity reportActivity = (NPPReportActivity) target;
                NppReport report = (NppReport) payload;
                int state = NPPReportActivity.CONST_ZERO;
                // Nothing is sent here; the OTP dialog gets a holder that carries the activity and
                // the report for the step that follows.
                reportActivity.showOtpDialog(new VariantHolder(3, reportActivity, report));
                break;
            }
            case 2: {
                DTHActivity dthActivity = (DTHActivity) target;
                JSONObject response = (JSONObject) payload;
                // Clears the fetched customer and the form fields, hides the customer card (8 is
                // View.GONE) and restores the operator label, so the next lookup starts from an
                // empty form.
                dthActivity.customerInfo = null;
                ((SmartInputField) dthActivity.getBinding().etSubscriberId).clearText();
                ((SmartInputField) dthActivity.getBinding().etAmount).clearText();
                dthActivity.getBinding().etMobile.clearText();
                ((CardView) dthActivity.getBinding().cardCustomerInfo).setVisibility(8);
                dthActivity.getBinding().tvOperator.setText("Select Operator");
                // Called after the reset, so the result is shown over a cleared form.
                ParentActivity.showResult(response);
                break;
            }
            case 3: {
                ArrayList list = (ArrayList) target;
                DTHActivity dthActivity = (DTHActivity) payload;
                int mode = DTHActivity.$stable;
                // Only the first entry of a non-empty list is shown; an empty list leads to
                // requestPermissions instead.
                if (!list.isEmpty()) {
                    dthActivity.showCustomerDetails((CustomerInfo) list.get(0));
                } else {
                    dthActivity.requestPermissions();
                }
                break;
            }
            case 4: {
                ParentActivity parentActivity = (ParentActivity) target;
                // Opens the Logout service, passing target as the first activity argument and
                // payload as the second.
                ParentActivity.openService(parentActivity, (ParentActivity) payload, "Logout", app.model.ServiceType.LOGOUT, null, null, 24);
                break;
            }
            case 5: {
                ParentActivity parentActivity = (ParentActivity) target;
                String query = (String) payload;
                ImageView searchIcon = parentActivity.ivSearch;
                // ivSearch is a late-initialised property; reading it before it is set throws
                // UninitializedPropertyAccessException naming ivSearch.
                if (searchIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                    throw null;
                }
                parentActivity.toggleSearchBar(searchIcon, true);
                parentActivity.getEtSearch().setText(query);
                break;
            }
            case 6: {
                PostpaidActivity postpaidActivity = (PostpaidActivity) target;
                JSONObject response = (JSONObject) payload;
                // Same reset as kind 2, applied to the postpaid form: the operator, consumer
                // number, amount and mobile are cleared and the bill card is hidden before the
                // result appears.
                postpaidActivity.selectedOperator = null;
                ((SmartInputField) postpaidActivity.getBinding().etConsumerNo).clearText();
                ((SmartInputField) postpaidActivity.getBinding().etAmount).clearText();
                ((SmartInputField) postpaidActivity.getBinding().etMobile).clearText();
                ((CardView) postpaidActivity.getBinding().cardBillDetails).setVisibility(8);
                ((TextView) postpaidActivity.getBinding().tvOperator).setText("Select Operator");
                ParentActivity.showResult(response);
                break;
            }
            case 7: {
                Prepaid prepaid = (Prepaid) target;
                Ref.ObjectRef ref = (Ref.ObjectRef) payload;
                int index = Prepaid.DEFAULT_INDEX;
                int pinMode = PinDialogFragment.NO_STYLE;
                // Passes the Ref.ObjectRef box itself, not the value inside it, so the async step
                // sees whatever the box holds when it runs.
                AsyncRunner.runAsync(prepaid, new TaggedHolder(10, prepaid, ref));
                break;
            }
            case 8: {
                Prepaid prepaid = (Prepaid) target;
                JSONObject response = (JSONObject) payload;
                int index = Prepaid.DEFAULT_INDEX;
                prepaid.getPrepaidBinding().etMobile.clearText();
                // The mobile field is cleared and the operator selection reset before the result
                // dialog is shown.
                prepaid.resetOperatorSelection(true);
                ParentActivity.showResult(response);
                break;
            }
            case 9: {
                TopTransMemDebActivity transActivity = (TopTransMemDebActivity) target;
                String value = (String) payload;
                int initial = TopTransMemDebActivity.INITIAL_VALUE;
                int pinMode = PinDialogFragment.NO_STYLE;
                // Same pattern as kind 7: the string payload and the activity are wrapped and
                // handed to AsyncRunner.
                AsyncRunner.runAsync(transActivity, new MultiRoleTask(11, transActivity, value));
                break;
            }
            case 10: {
                TopupReqActivity topupReqActivity = (TopupReqActivity) target;
                String value = (String) payload;
                int position = TopupReqActivity.INITIAL_POSITION;
                int pinMode = PinDialogFragment.NO_STYLE;
                // Same as kind 9, but for the top-up request screen and its own action type.
                AsyncRunner.runAsync(topupReqActivity, new ShowTopupAction(11, topupReqActivity, value));
                break;
            }
            case 11: {
                VoucherSumActivity voucherSumActivity = (VoucherSumActivity) target;
                VoucherEntry voucherEntry = (VoucherEntry) payload;
                int requestCode = VoucherSumActivity.$stable;
                String voucherNo = voucherEntry.voucherNo;
                // The request type is set to SUBMIT before the delete call, so the reply is read
                // under SUBMIT.
                voucherSumActivity.actionType = MenuAction.SUBMIT;

                // Only the voucher number is sent; voucherNo 55 gives
                // <REQTYPE>DVE</REQTYPE><VNO>55</VNO>.
                String requestXml = StringUtils.concat("<REQTYPE>DVE</REQTYPE><VNO>", voucherNo, "</VNO>");
                // The requester is read through the activity's delegate and sent as
                // DeleteVoucherEntry under the SERVICE type.
                ApiRequester.execute((ApiRequester) voucherSumActivity.apiRequester$delegate.getValue(), voucherSumActivity, requestXml, "DeleteVoucherEntry", ServiceType.SERVICE, false, 48);
                break;
            }
            case 12: {
                Function1 function1 = (Function1) target;
                View view = (View) payload;
                // A null view throws NullPointerException before the function is called.
                Intrinsics.checkNotNull(view);
                function1.invoke(view);
                break;
            }
            case 13: {
                Regex regex = (Regex) target;
                String input = (String) payload;
                Matcher matcher = regex.toPattern().matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Returns the first match found from index 0, or null when nothing matches; this
                // is the only kind that returns something other than Unit.
                return regex.find(input, 0);
            }
            case 14: {
                DMRCMNAddActivity addActivity = (DMRCMNAddActivity) target;
                JSONObject response = (JSONObject) payload;
                int requestCode = DMRCMNAddActivity.$stable;
                // Fills the name field from RNM; a missing key leaves the field empty.
                addActivity.getBinding().etName.setText(response.optString("RNM", ""));
                break;
            }
            default: {
                // Any kind outside 0 to 14 runs here, so target must be a DMRCMNBeneListActivity
                // and payload a BeneItem.
                DMRCMNBeneListActivity beneListActivity = (DMRCMNBeneListActivity) target;
                BeneItem beneItem = (BeneItem) payload;
                int state = DMRCMNBeneListActivity.MAX_CHECK_MODE;
                String beneNo = beneItem.beneNo;
                beneListActivity.requestType = menuAction;

                String mobileNo = beneListActivity.getBinding().etMobile.getText().toString();
                String senderType = beneListActivity.senderType;
                String bankId = beneListActivity.bankId;
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                // Unlike kind 0, this request also needs the sender type, and a null sender type
                // throws here.
                Intrinsics.checkNotNullParameter(senderType, "sptp");
                Intrinsics.checkNotNullParameter(bankId, "bankID");
                String lt = AppConstants.selectedDeviceName;
                String lg = AppConstants.selectedPackageName;
                String gac = AppConstants.selectedDeviceCode;

                // Same layout as kind 0, but REQTYPE is DMRDB and an SPTP element with the sender
                // type comes before the bank.
                StringBuilder builder = StringUtils.buildString("<REQTYPE>DMRDB</REQTYPE><SPTP>", senderType, "</SPTP><BNKPP>", bankId,
                        "</BNKPP><CM>");
                AppendUtils.appendAll(builder, mobileNo, "</CM><RNO>", beneNo, "</RNO><LT>");
                AppendUtils.appendAll(builder, lt, "</LT><LG>", lg, "</LG><GAC>");
                String requestXml = AppendUtils.appendAndToString(builder, gac, "</GAC>");
                // Sent under the APP service type rather than DMR, with the name
                // DMRCMN_DeleteBeneficiary.
                ApiRequester.execute(
                        beneListActivity.getViewModel(),
                        beneListActivity,
                        requestXml,
                        "DMRCMN_DeleteBeneficiary",
                        ServiceType.APP,
                        false,
                        48
                );
                break;
            }
        }
        // Every kind except 13 ends here and returns Unit.
        return unit;
    }

}
