/*
 * Carries out one of nine click or confirm actions as a one-argument Kotlin callback, chosen by
 * the kind given at construction. Each branch casts the three Object slots to the types it
 * expects, so the constructor arguments must match kind or invoke throws ClassCastException. Some
 * branches build an XML request, escaping each value through escapeXml, and pass it to
 * ApiRequester.request. Others gather a list item's rows and show them in a receipt sheet, and one
 * recomputes a bill total from arg.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPAddActivity;

import viewmodel.ApiRequester;
import app.bill.BillViewHolder;
import app.ui2.StatusDialogs;
import holders.DmrReportHolder;
import documents.DocType;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.npp.model.NppReport;
import receipt.ReceiptConfig;
import app.receipt.ReceiptUtils;
import app.report.adapter.CardViewHolder;
import app.report.adapter.MultiTypeReportAdapter;
import app.report.adapter.ReportAdapter;
import app.report.adapter2.ReportViewHolder;
import app.report.adapter2.TopupViewHolder2;
import app.data.TopupRequest;
import app.data.TransactionItem;
import app.service.ServiceType;
import app.math.ClickBinder;
import app.ui.ReceiptSheet;

import org.json.JSONObject;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MultiActionHandler implements Function1 {

    /**
     * Picks the branch of invoke: 0 to 7 each have their own case, and any other value runs the
     * receipt branch for a DMR report row.
     */
    public final int kind;
    /**
     * first, second and third have no fixed type and each branch casts them; for example, kind 0
     * expects a Dialog, an NPPAddActivity and a SmartInputField in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) first;
                NPPAddActivity activity = (NPPAddActivity) second;
                SmartInputField beneficiaryInput = (SmartInputField) third;
                // The dialog is closed before the input is read and the lookup built, so it is
                // already dismissed even if a later step throws.
                dialog.dismiss();
                // trim surrounding whitespace from the entered account number
                String acNo = StringsKt.trim(beneficiaryInput.getText().toString()).toString();
                // Marks the activity's pending request as a fetch before the search is sent. The
                // customer mobile on the activity and the trimmed account number fill the CM and
                // AN tags.
                activity.requestType = MenuAction.FETCH;
                String mobNo = activity.customerMobile;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("<REQTYPE>DSB</REQTYPE><CTN>NPP_Beneficiary</CTN><CM>");
                sb2.append(escapeXml(mobNo));
                sb2.append("</CM><AN>");
                sb2.append(escapeXml(acNo));
                sb2.append("</AN>");
                String xml = sb2.toString();
                // Sends the beneficiary search under the name DMR_SearchBeneficiary with the
                // activity's view model; branch 7 sends the same request name with a different CTN
                // tag.
                ApiRequester.request(activity.getViewModel(), activity, xml, "DMR_SearchBeneficiary", ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (CardViewHolder) first;
                ReportAdapter reportAdapter = (ReportAdapter) second;
                NppReport report = (NppReport) third;
                View view2 = viewHolder.itemView;
                // Receipt rows are gathered from the list item's view. The report object supplies
                // only the status, used for both the status text and the accent colour, and the
                // amount.
                ArrayList rows = ReceiptUtils.collectRows(view2);
                androidx.appcompat.app.AppCompatActivity baseActivity = reportAdapter.context;
                // The amount prefers bAmount and falls back to amount only when bAmount is empty:
                // bAmount "" with amount "250" gives "₹ 250", while bAmount "240" gives "₹ 240".
                // The sheet is shown on the activity's support fragment manager under the tag
                // receipt.
                ReceiptSheet.newInstance(new ReceiptConfig(baseActivity.getString(R.string.app_name), "Transaction Receipt", "", report.status, "Thank you • Powered by " + baseActivity.getString(R.string.app_name), rows, "₹ " + (report.bAmount.length() != 0 ? report.bAmount : report.amount), ClickBinder.resolveAccent(baseActivity, report.status))).show(baseActivity.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 2: {
                Dialog dialog = (Dialog) first;
                Function1 callback = (Function1) second;
                DocType doc = (DocType) third;
                // Because the dialog is closed first, the callback runs with it already dismissed,
                // and it receives the DocType from third as its argument.
                dialog.dismiss();
                callback.invoke(doc);
                return Unit.INSTANCE;
            }
            case 3: {
                com.google.android.material.datepicker.e_2 form = (com.google.android.material.datepicker.e_2) first;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AppCompatDialog) second;
                ProfileActivity profileActivity = (ProfileActivity) third;
                // The eight inputs are read from the form object in first, and each is cast to its
                // view type, so the form must hold those views.
                SmartInputField firstName = (SmartInputField) form.d;
                SmartInputField lastName = (SmartInputField) form.e;
                SmartInputField firmName = (SmartInputField) form.a_2;
                SmartInputField mobile = (SmartInputField) form.f;
                SmartInputField email = (SmartInputField) form.b;
                SmartInputField aadhaar = (SmartInputField) form.c;
                CommonSpinnerView stateSpinner = (CommonSpinnerView) form.h;
                SmartInputField address = (SmartInputField) form.g;
                // The && chain stops at the first field that fails, so fields after it are not
                // validated on this click; the spinner passes when getValidatedValue returns
                // non-null. If any check fails, the dialog stays open, nothing is stored and no
                // request is sent.
                if (firstName.validate(true) && lastName.validate(true) && firmName.validate(true) && mobile.validate(true) && email.validate(true) && aadhaar.validate(true) && stateSpinner.getValidatedValue() != null && address.validate(true)) {
                    dialog.dismiss();
                    String text = firstName.getText();
                    profileActivity.firstName = text;
                    String text2 = lastName.getText();
                    profileActivity.lastName = text2;
                    String text3 = firmName.getText();
                    profileActivity.firmName = text3;
                    String text4 = mobile.getText();
                    profileActivity.mobile = text4;
                    String text5 = email.getText();
                    profileActivity.email = text5;
                    String text6 = aadhaar.getText();
                    profileActivity.aadhaar = text6;
                    profileActivity.pan = stateSpinner.getSelectedValue();
                    String text7 = address.getText();
                    profileActivity.address = text7;
                    String firstNameText = firstName.getText();
                    String lastNameText = lastName.getText();
                    String firmNameText = firmName.getText();
                    String mobileText = mobile.getText();
                    String emailText = email.getText();
                    String aadharText = aadhaar.getText();
                    String selectedValue = stateSpinner.getSelectedValue();
                    String text8 = address.getText();
                    profileActivity.profileHelper = MenuAction.OTHER;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("<REQTYPE>EMP</REQTYPE><FIRM>");
                    // The FIRM tag takes the firm name stored in UserPrefs, not the value typed in
                    // the form.
                    sb3.append(escapeXml(UserPrefs.INSTANCE.getFirmName2()));
                    sb3.append("</FIRM><FNAME>");
                    sb3.append(escapeXml(firstNameText));
                    sb3.append("</FNAME><LNAME>");
                    sb3.append(escapeXml(lastNameText));
                    sb3.append("</LNAME><ADD>");
                    sb3.append(escapeXml(emailText));
                    sb3.append("</ADD><CITY>");
                    sb3.append(escapeXml(aadharText));
                    sb3.append("</CITY><PANNO>");
                    sb3.append(escapeXml(mobileText));
                    sb3.append("</PANNO><AADHARNO>");
                    sb3.append(escapeXml(firmNameText));
                    sb3.append("</AADHARNO><STID>");
                    sb3.append(escapeXml(selectedValue));
                    sb3.append("</STID>");
                    sb3.append("<PC>");
                    sb3.append(escapeXml(text8));
                    sb3.append("</PC>");
                    String xml2 = sb3.toString();
                    // The view model is read with viewModel.getValue() and cast to ApiRequester,
                    // and the edit is sent under the name EditMyProfile with the SERVICE type.
                    ApiRequester.request((ApiRequester) profileActivity.viewModel.getValue(), profileActivity, xml2, "EditMyProfile", ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                JSONObject item = (JSONObject) first;
                BillViewHolder holder = (BillViewHolder) second;
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) third;
                // arg must be a Double: the cast and unboxing sit outside the try, so a null arg
                // or one of another type throws to the caller instead of reaching the status
                // dialog.
                double d = (Double) arg;
                try {
                    // The new amount is the item's BAMT, or 0.00 when the key is absent, plus arg.
                    // For BAMT "100.00" and arg 5.0 the amount field gets "105.0".
                    double parseDouble = Double.parseDouble(item.optString("BAMT", "0.00")) + d;
                    SmartInputField smartInputField = (SmartInputField) holder.amountInput;
                    SmartInputField smartInputField2 = (SmartInputField) holder.extraInput;
                    TextView textView = (TextView) holder.totalView;
                    smartInputField.setText(String.valueOf(parseDouble));
                    String text9 = smartInputField2.getText();
                    // An empty extra field adds nothing to the total; otherwise its text is parsed
                    // and added, so with extra "10" the total from the example above becomes
                    // "115.0".
                    if (text9.length() == 0) {
                        textView.setText(String.valueOf(parseDouble));
                    } else {
                        String text10 = smartInputField2.getText();
                        textView.setText(String.valueOf(parseDouble + Double.parseDouble(text10)));
                    }
                    // The activity's amount field is set from the total view's text, so it matches
                    // what the total shows.
                    utilityBillActivity.setAmountField(textView.getText().toString(), true);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // A BAMT or extra value that is not a number raises NumberFormatException and
                    // is reported in a status dialog with its message. Fields already set before
                    // the failure keep their new text.
                    StatusDialogs.showStatusDialog(2, utilityBillActivity, "Exception!", String.valueOf(e.getMessage()));
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (ReportViewHolder) first;
                app.report.adapter2.ReportAdapter reportAdapter = (app.report.adapter2.ReportAdapter) second;
                TransactionItem transactionItem = (TransactionItem) third;
                View view3 = viewHolder.itemView;
                ArrayList rows = ReceiptUtils.collectRows(view3);
                androidx.appcompat.app.AppCompatActivity baseActivity = reportAdapter.context;
                String appName = baseActivity.getString(R.string.app_name);
                // Unlike the report branches, this one passes the transaction's reference id and
                // shows its amount as is, with no fallback.
                ReceiptSheet.newInstance(new ReceiptConfig(appName, "Transaction Receipt", transactionItem.referenceId, transactionItem.status, "Thank you • Powered by " + baseActivity.getString(R.string.app_name), rows, "₹ " + transactionItem.amount, ClickBinder.resolveAccent(baseActivity, transactionItem.status))).show(baseActivity.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (TopupViewHolder2) first;
                MultiTypeReportAdapter multiTypeReportAdapter = (MultiTypeReportAdapter) second;
                TopupRequest topupRequest = (TopupRequest) third;
                View view4 = viewHolder.itemView;
                ArrayList rows = ReceiptUtils.collectRows(view4);
                // The adapter's context is cast to AppCompatActivity, so this adapter must be
                // built with such an activity for the sheet to show.
                androidx.appcompat.app.AppCompatActivity baseActivity2 = (androidx.appcompat.app.AppCompatActivity) multiTypeReportAdapter.context;
                String appName2 = baseActivity2.getString(R.string.app_name);
                // A top-up request has no status of its own here: the sheet shows the fixed status
                // Request, and its accent is resolved from the fixed key other.
                ReceiptSheet.newInstance(new ReceiptConfig(appName2, "Topup Request Receipt", topupRequest.referenceId, "Request", "Thank you • Powered by " + baseActivity2.getString(R.string.app_name), rows, "₹ ".concat(topupRequest.amount), ClickBinder.resolveAccent(baseActivity2, "other"))).show(baseActivity2.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 7: {
                Dialog dialog = (Dialog) first;
                DMRCMNAddActivity activity = (DMRCMNAddActivity) second;
                SmartInputField beneficiaryInput = (SmartInputField) third;
                dialog.dismiss();
                // trim surrounding whitespace from the entered account number
                String acNo2 = StringsKt.trim(beneficiaryInput.getText().toString()).toString();
                // Same flow as branch 0, for the DMR CMN add screen: the fetch mode goes on
                // actionType and the customer mobile comes from mobileNo.
                activity.actionType = MenuAction.FETCH;
                String mobNo2 = activity.mobileNo;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("<REQTYPE>DSB</REQTYPE><CTN>DMRCMN_Beneficiary</CTN><CM>");
                sb4.append(escapeXml(mobNo2));
                sb4.append("</CM><AN>");
                sb4.append(escapeXml(acNo2));
                sb4.append("</AN>");
                String xml3 = sb4.toString();
                ApiRequester.request(activity.getViewModel(), activity, xml3, "DMR_SearchBeneficiary", ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 8 or any other value outside 0 to 7. It works like branch 1,
                // but the amount is always amount, never bAmount.
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (DmrReportHolder) first;
                ReportAdapter reportAdapter = (ReportAdapter) second;
                NppReport report = (NppReport) third;
                View view5 = viewHolder.itemView;
                ArrayList rows = ReceiptUtils.collectRows(view5);
                androidx.appcompat.app.AppCompatActivity baseActivity3 = reportAdapter.context;
                String appName3 = baseActivity3.getString(R.string.app_name);
                ReceiptSheet.newInstance(new ReceiptConfig(appName3, "Transaction Receipt", "", report.status, "Thank you • Powered by " + baseActivity3.getString(R.string.app_name), rows, "₹ ".concat(report.amount), ClickBinder.resolveAccent(baseActivity3, report.status))).show(baseActivity3.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for every value placed between tags in the requests above. The builder starts at the
     * input length and grows as each &, < or > expands; for example, "R&D" becomes "R&amp;D".
     */
    private static String escapeXml(String value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
