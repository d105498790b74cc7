/*
 * Performs one of three RegistrationActivity actions as a no-argument Kotlin function, picked by
 * the action number. Action 0 closes the screen; action 1 empties every input and spinner, then
 * closes. Any other value reads the whole form, sets patternType to SUBMIT and sends the form as
 * one XML-like request body named MemberRegistration through the activity's ApiRequester. xmlText
 * encodes each user value before it is placed between tags.
 */
package app.actions;

import android.text.TextUtils;

import com.vallatec.activity.RegistrationActivity;

import app.model.MenuAction;
import app.model.UserPrefs;
import app.service.ServiceType;
import viewmodel.ApiRequester;
import app.text.StringUtils;
import app.util.StringBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Actions of RegistrationActivity: 0 = close, 1 = clear form and close, other = submit registration
public final class RegistrationHandler implements Function0 {
    public final int action;
    public final RegistrationActivity activity;

    public RegistrationHandler(RegistrationActivity registrationActivity, int action) {
        this.action = action;
        this.activity = registrationActivity;
    }

    @Override
    public final Object invoke() {
        RegistrationActivity registrationActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                registrationActivity.finish();
                return unit;
            case 1:
                // Inputs are cleared and spinners reset in form order, and finish runs only after
                // all of them.
                registrationActivity.getBinding().inputFirm.clear();
                registrationActivity.getBinding().inputFirstName.clear();
                registrationActivity.getBinding().inputMiddleName.clear();
                registrationActivity.getBinding().inputLastName.clear();
                registrationActivity.getBinding().inputMobile.clear();
                registrationActivity.getBinding().inputEmail.clear();
                registrationActivity.getBinding().spinnerGroup.reset();
                registrationActivity.getBinding().spinnerPattern.reset();
                registrationActivity.getBinding().spinnerScheme.reset();
                registrationActivity.getBinding().inputPan.clear();
                registrationActivity.getBinding().inputAadhaar.clear();
                registrationActivity.getBinding().stateSpinner.reset();
                registrationActivity.getBinding().inputPincode.clear();
                registrationActivity.getBinding().inputAddress.clear();
                registrationActivity.getBinding().inputCity.clear();
                registrationActivity.getBinding().inputDob.clear();
                registrationActivity.finish();
                return unit;
            default:
                // All values are read before the body is built, in the same order as their tags
                // appear in it: firm, names, mobile, email, group, pattern, scheme, PAN, Aadhaar,
                // state, PIN code, address, city, date of birth.
                String text = registrationActivity.getBinding().inputFirm.getText();
                String text2 = registrationActivity.getBinding().inputFirstName.getText();
                String text3 = registrationActivity.getBinding().inputMiddleName.getText();
                String text4 = registrationActivity.getBinding().inputLastName.getText();
                String text5 = registrationActivity.getBinding().inputMobile.getText();
                String text6 = registrationActivity.getBinding().inputEmail.getText();
                String selectedValue = registrationActivity.getBinding().spinnerGroup.getSelectedValue();
                String selectedValue2 = registrationActivity.getBinding().spinnerPattern.getSelectedValue();
                // Holds the scheme id or an empty string; visibility 0 is View.VISIBLE, so both
                // INVISIBLE and GONE send an empty SCMID element.
                String schemeValue;
                // The scheme is only sent while its spinner is visible
                if (registrationActivity.getBinding().spinnerScheme.getVisibility() == 0) {
                    schemeValue = registrationActivity.getBinding().spinnerScheme.getSelectedValue();
                } else {
                    schemeValue = "";
                }
                String text7 = registrationActivity.getBinding().inputPan.getText();
                String text8 = registrationActivity.getBinding().inputAadhaar.getText();
                String selectedValue3 = registrationActivity.getBinding().stateSpinner.getSelectedValue();
                String text9 = registrationActivity.getBinding().inputPincode.getText();
                String text10 = registrationActivity.getBinding().inputAddress.getText();
                String text11 = registrationActivity.getBinding().inputCity.getText();
                String text12 = registrationActivity.getBinding().inputDob.getText();
                // patternType is set to SUBMIT before the request is sent.
                registrationActivity.patternType = MenuAction.SUBMIT;
                // The member id from UserPrefs, read with the KProperty at index 15, becomes the
                // REGBY value.
                UserPrefs userPrefs = UserPrefs.INSTANCE;
                // Each user value passes through xmlText, so characters such as < and & cannot
                // open or close tags. For example, a firm named A&B is sent as A&amp;B.
                StringBuilder builder = StringBuilders.start("<REQTYPE>MREG</REQTYPE><REGBY>",
                        xmlText((String) UserPrefs.memberIdDelegate.getValue(userPrefs, UserPrefs.delegatedProperties[15])), "</REGBY><FIRM>", xmlText(text), "</FIRM><FNAME>");
                // Each appendAll adds a value, its closing tag, the next value and its closing
                // tag, then the opening tag of the field after; the next call's first value fills
                // that tag. Example: first name Ann and middle name B add
                // Ann</FNAME><MNAME>B</MNAME><LNAME>.
                StringUtils.appendAll(builder, xmlText(text2), "</FNAME><MNAME>", xmlText(text3), "</MNAME><LNAME>");
                StringUtils.appendAll(builder, xmlText(text4), "</LNAME><MOBILE>", xmlText(text5), "</MOBILE><EMAIL>");
                StringUtils.appendAll(builder, xmlText(text6), "</EMAIL><GROUPID>", xmlText(selectedValue), "</GROUPID><PATTERNID>");
                StringUtils.appendAll(builder, xmlText(selectedValue2), "</PATTERNID><SCMID>", xmlText(schemeValue), "</SCMID><PANNO>");
                StringUtils.appendAll(builder, xmlText(text7), "</PANNO><AADHARNO>", xmlText(text8), "</AADHARNO><STID>");
                StringUtils.appendAll(builder, xmlText(selectedValue3), "</STID><PC>", xmlText(text9), "</PC><ADDRESS>");
                StringUtils.appendAll(builder, xmlText(text10), "</ADDRESS><CTNM>", xmlText(text11), "</CTNM><DOB>");
                // build appends the date of birth and the fixed closing tags and returns the
                // finished string; REFMOBILE and MTYPE are always sent empty.
                String body = StringUtils.build(builder, xmlText(text12), "</DOB><REFMOBILE></REFMOBILE><MTYPE></MTYPE>");
                // viewModel.getValue() supplies the ApiRequester; the body goes out under the name
                // MemberRegistration with ServiceType.SERVICE, and false and 48 are passed as
                // given.
                ApiRequester.sendRequest((ApiRequester) registrationActivity.viewModel.getValue(), registrationActivity, body, "MemberRegistration", ServiceType.SERVICE, false, 48);
                return unit;
        }
    }

    // Encodes markup characters so the value stays element text
    private static String xmlText(String value) {
        // Null passes through unencoded. Otherwise htmlEncode turns <b> into &lt;b&gt; and & into
        // &amp;.
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
