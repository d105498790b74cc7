package auth;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The biometric prompt callback of BiometricAuthDialog: a recognised biometric or the device
 * credential runs onSuccess, an error that ends the prompt (cancel, lockout, no hardware, ...)
 * hands its code and message to onError. A single unrecognised attempt is not passed on; the
 * prompt stays open and reports it itself.
 */
public final class AuthCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    public final Function0 onSuccess;
    /** Called with the error code (Integer) and the message (String). */
    public final Function2 onError;

    public AuthCallbackAdapter(Function0 onSuccess, Function2 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        onSuccess.invoke();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        onError.invoke(errorCode, String.valueOf(errString));
    }
}
