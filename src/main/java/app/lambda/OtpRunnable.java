package app.lambda;

import com.vallatec.activity.LoginActivity;

import app.ui2.OtpClickAction;
import app.ui2.OtpDialogFragment;

/**
 * Main-thread work for a code read by the SMS retriever. kind 4 (login, from ViewActionHandler
 * case 10): the code is put into the open OTP dialog and submitted the way its verify button
 * does, so the dialog's listener sends ValidateOTP and the dialog closes.
 */
public final class OtpRunnable implements Runnable {
    public final LoginActivity activity;
    public final OtpDialogFragment dialog;
    public final String otp;
    public final int kind;

    public OtpRunnable(LoginActivity activity, OtpDialogFragment dialog, String otp, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.otp = otp;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The SMS can arrive after the screen or the dialog is gone; then there is nothing to fill.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog.binding == null || !dialog.isAdded()) {
            return;
        }
        dialog.binding.otpField.setText(otp);
        // Same path as the verify button: field check, listener, dismiss.
        new OtpClickAction(dialog, 0).invoke(dialog.binding.btnVerify);
    }
}
