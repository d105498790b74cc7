/*
 * Implements a no-argument callback whose branch is fixed at construction by caseId. Case 0
 * finishes the activity stack, and case 1 builds an XML LOGIN request from the typed credentials,
 * device build values and a stored OTP, then sends it through the activity's view model. Case 2
 * opens the change-password service, and any other value hands a LoginAction to the UI thread.
 * Each branch returns Unit, as the Function0 contract requires.
 */
package app.actions;

import android.os.Build;
import android.text.TextUtils;

import viewmodel.ApiRequester;
import helpers.PreferenceHelper;
import app.login.LoginAction;
import app.model.AppConstants;
import app.model.ServiceType;
import app.prefs.PreferenceStore;
import core.AppSession;
import app.text.StringUtils;
import app.text.TextBuilders;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ParentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Actions of the login screen; caseId selects the handler.
public final class LoginCallback implements Function0 {
    /**
     * Chooses the branch in invoke; values other than 0, 1 and 2 all fall to the default branch.
     */
    public final int caseId;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        LoginActivity ctx = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                int initialFlag = LoginActivity.DEFAULT_FLAG;
                // finishAffinity ends this activity and those below it in the task with the same
                // affinity, so leaving the login screen does not return to an earlier screen.
                ctx.finishAffinity();
                return unit;
            }
            case 1: {
                int initialFlag = LoginActivity.DEFAULT_FLAG;
                ApiRequester api = (ApiRequester) ctx.viewModel.getValue();
                String userId = ctx.getBinding().userIdField.getText();
                String password = ctx.getBinding().passwordField.getText();
                String model = Build.MODEL;
                String osVersion = Build.VERSION.RELEASE;
                PreferenceHelper requestBuilder = AppSession.eventRequestBuilder;
                // AppSession must be initialised before a login tap; otherwise the tap fails with
                // IllegalStateException and no request is sent.
                if (requestBuilder == null) {
                    throw new IllegalStateException("Call init() first");
                }

                String prefKey = ctx.getBinding().userIdField.getText();
                Intrinsics.checkNotNullExpressionValue(prefKey, "getText(...)");
                // The entered user id is the preference key, so each user id has its own stored
                // OTP, defaulting to "1". A null result becomes an empty string so the OTP element
                // is never filled with the text null.
                String storedOtp = ((PreferenceStore) requestBuilder.preferences).getString(prefKey, "1");
                String otpFromPrefs = storedOtp == null ? "" : storedOtp;
                String latitude = AppConstants.selectedDeviceName;
                String longitude = AppConstants.selectedPackageName;

                // The elements are appended in a fixed order: USERID, PWD, MODEL, OS, VER (always
                // 1), OTP, LAT, LONG. The user id and password are XML-escaped; the other values
                // are inserted exactly as read.
                StringBuilder xml = TextBuilders.builderOf("<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>", TextUtils.htmlEncode(userId), "</USERID><PWD>",
                        TextUtils.htmlEncode(password), "</PWD><MODEL>");
                StringUtils.appendAll(xml, model, "</MODEL><OS>", osVersion, "</OS><VER>1</VER><OTP>");
                StringUtils.appendAll(xml, otpFromPrefs, "</OTP><LAT>", latitude, "</LAT><LONG>");
                // The two pieces added here close the LONG element and the MRREQ root. The
                // finished string, the label "DoLogin" and true go to send, with the activity as
                // context.
                api.send(ctx, StringUtils.appendAndBuild(xml, longitude, "</LONG></MRREQ>"), "DoLogin", true);
                return unit;
            }
            case 2: {
                int initialFlag = LoginActivity.DEFAULT_FLAG;
                LoginActivity screen = this.activity;
                // Opens the password service under the title shown, with an empty parameter map
                // and SwitchFunction(1) passed as the callback.
                screen.navigateTo(screen, "Change Password", ServiceType.PASSWORD, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
                return unit;
            }
            default: {
                int initialFlag = LoginActivity.DEFAULT_FLAG;
                // runOnUiThread runs the action at once when already on the UI thread and posts it
                // otherwise.
                ctx.runOnUiThread(new LoginAction(1));
                return unit;
            }
        }
    }
}
