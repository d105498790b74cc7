package app.dispatch2;

import java.util.Map;

import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ParentActivity;

import app.model.MenuAction;
import app.service.ServiceType;
import app.ui2.ChangePassSmsDialog;

/**
 * Two jobs stand under this name.
 * <ul>
 * <li>The login screen's SMS retriever helper ({@code new ShowTopupAction(loginActivity)}): app.sms.SmsLoginHandler
 * registers the SmsReceiver in {@link #smsReceiver}, and LoginActivity.onDestroy unregisters it.</li>
 * <li>Kind 10, the view model of the change-password / change-SMS-PIN sheet (first: ChangePassSmsDialog, second:
 * ParentActivity): {@link #submit} sends the change to the backend on the activity's main requester, whose observer
 * (ActionHandler kind 5) handles the reply by {@code cmnApiCallType}.</li>
 * </ul>
 */
public final class ShowTopupAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object activity;
    public Object smsReceiver;

    public ShowTopupAction(LoginActivity activity) {
        this.kind = -1;
        this.first = null;
        this.second = null;
        this.activity = activity;
    }

    public ShowTopupAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sends the current and new password ({@code key_cur_pass}, {@code key_new_pass}) or SMS PIN
     * ({@code key_cur_sms_pass}, {@code key_new_sms_pass}) and closes the sheet.
     */
    public final void submit(Map values, MenuAction type) {
        ChangePassSmsDialog dialog = (ChangePassSmsDialog) first;
        ParentActivity parent = (ParentActivity) second;
        String body;
        String method;
        if (type == MenuAction.CHANGE_PASS) {
            body = "<REQTYPE>CHPWD</REQTYPE><OLDPWD>" + values.get("key_cur_pass") + "</OLDPWD><NEWPWD>"
                    + values.get("key_new_pass") + "</NEWPWD>";
            method = "ChangePassword";
        } else {
            body = "<REQTYPE>CHSMSPWD</REQTYPE><OLDSMSPWD>" + values.get("key_cur_sms_pass") + "</OLDSMSPWD><NEWSMSPWD>"
                    + values.get("key_new_sms_pass") + "</NEWSMSPWD>";
            method = "ChangeSMSPassword";
        }
        parent.cmnApiCallType = type;
        parent.getMainApi().request(parent, body, method, ServiceType.APP);
        dialog.dismiss();
    }
}
