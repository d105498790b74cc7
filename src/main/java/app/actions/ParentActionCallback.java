/*
 * Bundles the parent activity's no-argument actions into one Function0, and the type given at
 * construction picks the action. Types 0 and 3 navigate to the login or logout service with a
 * fresh empty map. Type 2 refreshes the activity's view controller. Types 1 and 4 and any other
 * value first set the activity's cmnApiCallType, then send an XML-tagged request through
 * ApiRequester, so the field already names the action when request runs.
 */
package app.actions;

import app.model.MenuAction;
import app.model.ServiceType;
import app.model.UserPrefs;
import viewmodel.ApiRequester;
import app.text.StringUtils;
import kotlin.text.StringsKt;
import app.widget.ViewController;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ParentActionCallback implements Function0 {

    public final int type;
    public final ParentActivity activity;

    public ParentActionCallback(ParentActivity parentActivity, int i) {
        this.type = i;
        this.activity = parentActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int i2 = ParentActivity.BASE_CODE;
                // Navigation to login happens only when isPassExpired2 is false; when it is true
                // the action does nothing and returns Unit.
                if (UserPrefs.INSTANCE.isPassExpired2()) {
                    return unit;
                }
                ParentActivity parentActivity = this.activity;
                parentActivity.navigateTo(parentActivity, "Login", ServiceType.LOGIN, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
                return unit;
            case 1:
                int i3 = ParentActivity.BASE_CODE;
                MenuAction menuAction = MenuAction.CALL;
                ParentActivity parentActivity2 = this.activity;
                // The call type must be set before request, because every request branch in this
                // class overwrites the same activity field.
                parentActivity2.cmnApiCallType = menuAction;
                // The trailing false and 48 are passed unchanged in all three request branches.
                ApiRequester.request(parentActivity2.getMainApi(), parentActivity2, "<REQTYPE>CTCR</REQTYPE>", "ClickToCallRequest", app.service.ServiceType.SERVICE, false, 48);
                return unit;
            case 2:
                ViewController viewController = this.activity.viewController;
                if (viewController != null) {
                    // A null viewController makes this action a no-op.
                    viewController.update();
                }
                return unit;
            case 3:
                int i4 = ParentActivity.BASE_CODE;
                ParentActivity parentActivity3 = this.activity;
                String string = parentActivity3.getString(R.string.logout);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                parentActivity3.navigateTo(parentActivity3, string, ServiceType.LOGOUT, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
                return unit;
            case 4:
                int i5 = ParentActivity.BASE_CODE;
                UserPrefs userPrefs = UserPrefs.INSTANCE;
                // Reads the stored device id through the delegated property at index 50 and
                // replaces each "--" with "-" in one left-to-right pass. For example, "ab--cd"
                // becomes "ab-cd", but "a---b" becomes "a--b" because the result is not scanned
                // again.
                String deviceId = StringsKt.replace((String) UserPrefs.deviceIdDelegate.getValue(userPrefs, UserPrefs.delegatedProperties[50]), "--", "-", false);
                MenuAction menuAction2 = MenuAction.SDK;
                ParentActivity parentActivity4 = this.activity;
                parentActivity4.cmnApiCallType = menuAction2;
                // The body puts the cleaned device id inside DID tags after the NWGAK request
                // type.
                String body = StringUtils.concat("<REQTYPE>NWGAK</REQTYPE><DID>", deviceId, "</DID>");
                ApiRequester.request(parentActivity4.getMainApi(), parentActivity4, body, "NWLA_GetAccessKey", app.service.ServiceType.OTHER, false, 48);
                return unit;
            default:
                // Any type other than 0 to 4 lands here and sends the forgot-SMS request.
                int i7 = ParentActivity.BASE_CODE;
                MenuAction menuAction3 = MenuAction.FORGET_SMS;
                ParentActivity parentActivity5 = this.activity;
                parentActivity5.cmnApiCallType = menuAction3;
                ApiRequester.request(parentActivity5.getMainApi(), parentActivity5, "<REQTYPE>FORSMS</REQTYPE>", "ForgotSMSPin", app.service.ServiceType.SERVICE, false, 48);
                return unit;
        }
    }
}
