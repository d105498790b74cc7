package app.login;

import android.util.Log;

/**
 * Runs on the login screen's UI thread. Kind 1: the SMS retriever waited five minutes for the OTP's SMS and gave up;
 * the OTP dialog stays open for the OTP to be typed.
 */
public final class LoginAction implements Runnable {
    public final int kind;

    public LoginAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("SmsRetriever", "No OTP SMS arrived in time, the OTP is typed by hand");
    }
}
