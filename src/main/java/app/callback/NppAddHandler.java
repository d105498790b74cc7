/*
 * Runs one of the NPP add-beneficiary screen's actions as a no-argument Kotlin callback, picked by
 * the kind fixed at construction. Kinds 0 and 1, and any value outside 0 to 3, finish the activity
 * with its result, and kind 3 asks it to generate an OTP. Kind 2 reads the form, builds an NAB
 * request through escapeXml and sends it with ApiRequester.request. Every branch returns Unit.
 */
package app.callback;

import viewmodel.ApiRequester;
import app.model.AppConstants;
import app.model.MenuAction;
import app.service.ServiceType;

import com.vallatec.nppDMR.activities.NPPAddActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NppAddHandler implements Function0 {

    public final int kind;
    public final NPPAddActivity activity;

    public NppAddHandler(NPPAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.activity.finishWithResult();
                return Unit.INSTANCE;
            case 1:
                this.activity.finishWithResult();
                return Unit.INSTANCE;
            case 2:
                // Only kind 2 reaches the network, and its result is the Unit returned by
                // submitBeneficiary.
                return submitBeneficiary();
            case 3:
                this.activity.generateOtp();
                return Unit.INSTANCE;
            default: // 4
                this.activity.finishWithResult();
                return Unit.INSTANCE;
        }
    }

    // Builds the add-beneficiary request from the form fields and sends it.
    private Object submitBeneficiary() {
        NPPAddActivity nppAddActivity = this.activity;
        // Each form value is read once at the moment of the click, so later edits to the fields do
        // not change a request already built.
        String text = nppAddActivity.getBinding().mobileInput.getText();
        String selectedValue = nppAddActivity.getBinding().bankSpinner.getSelectedValue();
        String text2 = nppAddActivity.getBinding().nameInput.getText();
        String text3 = nppAddActivity.getBinding().accountInput.getText();
        String text4 = nppAddActivity.getBinding().ifscInput.getText();
        // The request type is set to SUBMIT on the activity after the form has been read and
        // before the call is made.
        nppAddActivity.requestType = MenuAction.SUBMIT;
        String str = nppAddActivity.customerMobile;
        String str2 = nppAddActivity.bankId;
        // Device name, package name and device code come from static fields in AppConstants rather
        // than the form, and whatever those hold at that moment is sent in the LT, LG and GAC
        // tags.
        String str3 = AppConstants.selectedDeviceName;
        String str4 = AppConstants.selectedPackageName;
        String str5 = AppConstants.selectedDeviceCode;
        // Tags are written in a fixed order, and each value is escaped so that typed text, such as
        // a name containing & or <, cannot break the markup.
        StringBuilder builder = new StringBuilder("<REQTYPE>NAB</REQTYPE><BNKPP>");
        builder.append(escapeXml(str2));
        builder.append("</BNKPP><BKID>");
        builder.append(escapeXml(selectedValue));
        builder.append("</BKID><CM>");
        builder.append(escapeXml(str));
        builder.append("</CM><RMNO>");
        builder.append(escapeXml(text));
        builder.append("</RMNO><RNM>");
        builder.append(escapeXml(text2));
        builder.append("</RNM><ACNO>");
        builder.append(escapeXml(text3));
        builder.append("</ACNO><IFSC>");
        builder.append(escapeXml(text4));
        builder.append("</IFSC><LT>");
        builder.append(escapeXml(str3));
        builder.append("</LT><LG>");
        builder.append(escapeXml(str4));
        builder.append("</LG><GAC>");
        builder.append(escapeXml(str5));
        builder.append("</GAC>");
        ApiRequester.request(nppAddActivity.getViewModel(), nppAddActivity, builder.toString(), "NPP_AddBeneficiary", ServiceType.DMR, false, 48);
        return Unit.INSTANCE;
    }

    /**
     * Escapes only &, < and >, which covers element text; quotes pass through, so the output
     * belongs in element content, not attributes. A null value becomes the text "null" through
     * String.valueOf. For example, "a<b&c" becomes "a&lt;b&amp;c".
     */
    private static String escapeXml(String value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                // Works one character at a time, so an existing "&amp;" turns into "&amp;amp;";
                // pass raw text only.
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
