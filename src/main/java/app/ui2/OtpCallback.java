package app.ui2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Implemented by the OTP dialog's owner; receives either the submitted code text or a paste
 * request.
 */
public interface OtpCallback {
    void onOtpSubmitted(String p0);

    void onPasteRequested(BottomSheetDialogFragment p0);
}
