package app.callback;

import com.vallatec.nppDMR.activities.NPPSendActivity;

import kotlin.jvm.functions.Function0;

/**
 * The dialog actions of the NPP send screen as ActionCallback names them: the same actions as
 * {@link DispatchAction} of the same mode (0 KYC done, 1/7/8/9 fetch the customer again, 2/4 open
 * the registration form, 3 the KYC form, 5 and 6 close the registration and KYC dialogs).
 */
public final class DialogActionCallback implements Function0 {
    public final int mode;
    public final NPPSendActivity activity;

    public DialogActionCallback(NPPSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new DispatchAction(this.activity, this.mode).invoke();
    }
}
