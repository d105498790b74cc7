package app.ui2;

import f9.i;

/**
 * Implemented by the OTP dialog's owner; receives either the submitted code text or a paste
 * request.
 */
public interface OtpCallback {
    void onOtpSubmitted(String p0);

    void onPasteRequested(i p0);
}
