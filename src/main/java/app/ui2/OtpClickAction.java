package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The OTP sheet's buttons: 0 verify (the field's own check, then the OTP goes to the listener and the sheet closes),
 * 1 paste the copied OTP into the field, 2 close, 3 resend (the listener asks the backend for a new OTP).
 */
public final class OtpClickAction implements Function1 {
    public final OtpDialogFragment dialog;
    public final int kind;

    public OtpClickAction(OtpDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        OtpDialogFragment dialog = this.dialog;
        switch (kind) {
            case 0:
                if (dialog.binding.otpField.validate(true)) {
                    String otp = dialog.binding.otpField.getText();
                    if (dialog.listener != null) {
                        dialog.listener.onOtpSubmitted(otp);
                    }
                    dialog.dismiss();
                }
                break;
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    dialog.binding.otpField.setText(clip.getItemAt(0).getText().toString().trim());
                }
                break;
            }
            case 2:
                dialog.dismiss();
                break;
            default:
                if (dialog.listener != null) {
                    dialog.listener.onPasteRequested(dialog);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
