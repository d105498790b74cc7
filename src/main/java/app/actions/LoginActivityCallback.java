/*
 * Supplies one of LoginActivity's view-model pieces on demand, chosen by the action code fixed at
 * construction. Code 0 gives the default view-model provider factory, code 1 gives the view-model
 * store, and any other value gives the default creation extras.
 */
package app.actions;

import com.vallatec.activity.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginActivityCallback implements Function0 {

    public final int action;
    public final LoginActivity activity;

    public LoginActivityCallback(LoginActivity loginActivity, int i10) {
        this.action = i10;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        int i10 = this.action;
        LoginActivity loginActivity = this.activity;
        switch (i10) {
            case 0:
                return loginActivity.getDefaultViewModelProviderFactory();
            case 1:
                return loginActivity.getViewModelStore();
            default:
                return loginActivity.getDefaultViewModelCreationExtras();
        }
    }
}
