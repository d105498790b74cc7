/*
 * Runs one of two actions on the enquiry screen, chosen by kind at construction. Kind 0 reads the
 * member-type spinner and the text inputs, wraps them in tagged request text and sends it through
 * the activity's ApiRequester. Any other kind resets the spinner and clears the same inputs. Being
 * a Function0, the object can be handed to a button or dialog and run later, and field values are
 * read only when it is invoked, not when it is built.
 */
package app.actions;

import viewmodel.ApiRequester;
import com.vallatec.activity.EnquiryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnquiryFormAction implements Function0 {
    public final int kind;
    public final EnquiryActivity activity;

    public EnquiryFormAction(EnquiryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 submits; every other value, including 1 or a negative number, falls to the
        // reset branch.
        switch (kind) {
            case 0: {
                EnquiryActivity this$0 = activity;
                int i = EnquiryActivity.MODE_DEFAULT;
                ApiRequester viewModel = (ApiRequester) this$0.viewModel.getValue();
                String type = ((CommonSpinnerView) this$0.getBinding().memberTypeSpinner).getSelectedValue();
                String firmName = (((SmartInputField) this$0.getBinding().firmInput).getText());
                String customerName = (((SmartInputField) this$0.getBinding().firstNameInput).getText());
                String profileName = (((SmartInputField) this$0.getBinding().lastNameInput).getText());
                String state = (((SmartInputField) this$0.getBinding().cityInput).getText());
                String mobileNo = (((SmartInputField) this$0.getBinding().mobileInput).getText());
                String emailId = (((SmartInputField) this$0.getBinding().emailInput).getText());
                String refMobileNo = (((SmartInputField) this$0.getBinding().refMobileInput).getText());
                // The body is a flat run of <TAG>value</TAG> pairs with no enclosing root element,
                // starting with the request type MENQ.
                StringBuilder poststr = new StringBuilder("<REQTYPE>");
                poststr.append("MENQ");
                poststr.append("</REQTYPE>");
                // Field text is appended exactly as read. MNAME is always sent empty because no
                // input is read for it.
                poststr
                        .append("<MTYPE>").append(type).append("</MTYPE>")
                        .append("<FIRM>").append(firmName).append("</FIRM>")
                        .append("<FNAME>").append(customerName).append("</FNAME>")
                        .append("<MNAME>").append("").append("</MNAME>")
                        .append("<LNAME>").append(profileName).append("</LNAME>")
                        .append("<CITY>").append(state).append("</CITY>")
                        .append("<MOBILE>").append(mobileNo).append("</MOBILE>")
                        .append("<EMAIL>").append(emailId).append("</EMAIL>")
                        .append("<REFMOBILE>").append(refMobileNo).append("</REFMOBILE>");
                // String.valueOf turns the builder into the finished body, which is sent with the
                // activity, the label "MembershipEnquiry" and the flag true.
                viewModel.sendRequest(this$0, String.valueOf(poststr), "MembershipEnquiry", true);
                return Unit.INSTANCE;
            }
            default:
                // Clears the same eight inputs that the submit branch reads, so a reset followed
                // by a submit would send empty tags.
                EnquiryActivity activity = this.activity;
                int i = EnquiryActivity.MODE_DEFAULT;
                ((CommonSpinnerView) activity.getBinding().memberTypeSpinner).reset();
                ((SmartInputField) activity.getBinding().firmInput).clearText();
                ((SmartInputField) activity.getBinding().firstNameInput).clearText();
                ((SmartInputField) activity.getBinding().lastNameInput).clearText();
                ((SmartInputField) activity.getBinding().mobileInput).clearText();
                ((SmartInputField) activity.getBinding().emailInput).clearText();
                ((SmartInputField) activity.getBinding().cityInput).clearText();
                ((SmartInputField) activity.getBinding().refMobileInput).clearText();
                return Unit.INSTANCE;
        }
    }
}
