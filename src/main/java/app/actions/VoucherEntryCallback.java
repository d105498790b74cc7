/*
 * Performs the two voucher-entry actions of a VoucherEntryActivity. Kind 0 resets the form and the
 * voucher type. Any other kind reads the form, builds an MVE XML request and sends it as
 * MemberVoucherEntry through the activity's ApiRequester.
 */
package app.actions;

import android.text.TextUtils;
import android.view.View;

import com.vallatec.activity.VoucherEntryActivity;

import viewmodel.ApiRequester;
import app.service.ServiceType;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoucherEntryCallback implements Function0 {
    public final int kind;
    public final VoucherEntryActivity activity;

    public VoucherEntryCallback(VoucherEntryActivity voucherEntryActivity, int i2) {
        this.kind = i2;
        this.activity = voucherEntryActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VoucherEntryActivity voucherEntryActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Resetting sets the voucher type back to "1", the value the submit branch sends
                // as WT. It then empties each input and hides the info panel.
                voucherEntryActivity.defaultVoucherType = "1";
                voucherEntryActivity.getBinding().spinnerMember.reset();
                voucherEntryActivity.getBinding().inputAmount.clearText();
                voucherEntryActivity.getBinding().inputRemarks.clearText();
                voucherEntryActivity.getBinding().inputRefNo.clearText();
                voucherEntryActivity.getBinding().inputVoucherDate.clearText();
                voucherEntryActivity.getBinding().textInfo.setText("");
                voucherEntryActivity.getBinding().layoutInfo.setVisibility(View.GONE);
                break;
            default:
                int initialCapacity = VoucherEntryActivity.initialState;
                // Every field is read when invoke runs. A null member code, amount, reference,
                // date, remarks or voucher type fails its Intrinsics check and throws before any
                // request is built.
                String memCode = voucherEntryActivity.getBinding().spinnerMember.getSelectedValue();
                String amount = voucherEntryActivity.getBinding().inputAmount.getText();
                Intrinsics.checkNotNullExpressionValue(amount, "getText(...)");
                String refNo = voucherEntryActivity.getBinding().inputRefNo.getText();
                Intrinsics.checkNotNullExpressionValue(refNo, "getText(...)");
                String voucherDate = voucherEntryActivity.getBinding().inputVoucherDate.getText();
                Intrinsics.checkNotNullExpressionValue(voucherDate, "getText(...)");
                String wt = voucherEntryActivity.defaultVoucherType;
                String remarks = voucherEntryActivity.getBinding().inputRemarks.getText();
                Intrinsics.checkNotNullExpressionValue(remarks, "getText(...)");
                Intrinsics.checkNotNullParameter(memCode, "memCode");
                Intrinsics.checkNotNullParameter(wt, "wType");
                // Each field is HTML-encoded before it goes into the XML. For example, remarks
                // "A&B" are sent as "A&amp;B", so user text cannot break the tags.
                StringBuilder sb = new StringBuilder("<REQTYPE>MVE</REQTYPE><MEMBERCODE>");
                // Tags follow a fixed order: MEMBERCODE, AMOUNT, WT, VDATE, REFNO, REMARKS. For
                // member M1, amount 100 and type 1, the body starts
                // <REQTYPE>MVE</REQTYPE><MEMBERCODE>M1</MEMBERCODE><AMOUNT>100</AMOUNT><WT>1</WT>.
                sb.append(TextUtils.htmlEncode(memCode));
                sb.append("</MEMBERCODE><AMOUNT>");
                StringUtils.appendAll(sb, TextUtils.htmlEncode(amount), "</AMOUNT><WT>", TextUtils.htmlEncode(wt), "</WT><VDATE>");
                StringUtils.appendAll(sb, TextUtils.htmlEncode(voucherDate), "</VDATE><REFNO>", TextUtils.htmlEncode(refNo), "</REFNO><REMARKS>");
                String request = StringUtils.appendAndBuild(sb, TextUtils.htmlEncode(remarks), "</REMARKS>");
                // Sent with ServiceType.SERVICE. The form is not cleared here; clearing is the job
                // of kind 0.
                ApiRequester.request((ApiRequester) voucherEntryActivity.viewModel.getValue(), voucherEntryActivity, request, "MemberVoucherEntry", ServiceType.SERVICE, false, 48);
                break;
        }
        return unit;
    }
}
