package app.actions;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import viewmodel.ApiRequester;
import app.service.ServiceType;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 resets the voucher form, and any other kind submits it as a MemberVoucherEntry request.
 */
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
                // Resetting also puts the voucher type back to "1", so the next entry starts from
                // that type whatever was chosen before.
                voucherEntryActivity.defaultVoucherType = "1";
                ((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerMember).reset();
                ((SmartInputField) voucherEntryActivity.getBinding().inputAmount).clearText();
                ((SmartInputField) voucherEntryActivity.getBinding().inputRemarks).clearText();
                ((SmartInputField) voucherEntryActivity.getBinding().inputRefNo).clearText();
                ((SmartInputField) voucherEntryActivity.getBinding().inputVoucherDate).clearText();
                ((TextView) voucherEntryActivity.getBinding().textInfo).setText("");
                ((LinearLayout) voucherEntryActivity.getBinding().layoutInfo).setVisibility(8);
                break;
            default:
                int initialCapacity = VoucherEntryActivity.initialState;
                String memCode = ((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerMember).getSelectedValue();
                String text = ((SmartInputField) voucherEntryActivity.getBinding().inputAmount).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = ((SmartInputField) voucherEntryActivity.getBinding().inputRefNo).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                String text3 = ((SmartInputField) voucherEntryActivity.getBinding().inputVoucherDate).getText();
                Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                String wt = voucherEntryActivity.defaultVoucherType;
                String text4 = ((SmartInputField) voucherEntryActivity.getBinding().inputRemarks).getText();
                Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                Intrinsics.checkNotNullParameter(memCode, "memCode");
                Intrinsics.checkNotNullParameter(wt, "wType");
                // Each field is HTML-encoded before it goes into the XML. For example, remarks
                // "A&B" are sent as "A&amp;B", so user text cannot break the tags.
                StringBuilder sb = new StringBuilder("<REQTYPE>MVE</REQTYPE><MEMBERCODE>");
                sb.append(TextUtils.htmlEncode(memCode));
                sb.append("</MEMBERCODE><AMOUNT>");
                // Values are used as typed, and an empty field is sent as an empty element.
                StringUtils.appendAll(sb, TextUtils.htmlEncode(text), "</AMOUNT><WT>", TextUtils.htmlEncode(wt), "</WT><VDATE>");
                StringUtils.appendAll(sb, TextUtils.htmlEncode(text3), "</VDATE><REFNO>", TextUtils.htmlEncode(text2), "</REFNO><REMARKS>");
                String strI = StringUtils.appendAndBuild(sb, TextUtils.htmlEncode(text4), "</REMARKS>");
                ApiRequester.request((ApiRequester) voucherEntryActivity.viewModel.getValue(), voucherEntryActivity, strI, "MemberVoucherEntry", ServiceType.SERVICE, false, 48);
                break;
        }
        return unit;
    }
}
