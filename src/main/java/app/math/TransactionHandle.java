package app.math;

import androidx.biometric.BiometricAccess;

/**
 * The authenticator checks BiometricAuthDialog makes before it builds its prompt (androidx.biometric
 * AuthenticatorUtils). Authenticators are the BiometricManager.Authenticators bits: 15
 * BIOMETRIC_STRONG, 255 BIOMETRIC_WEAK, 32768 DEVICE_CREDENTIAL and their combinations.
 */
public final class TransactionHandle {

    private TransactionHandle() {
    }

    /** Whether the combination can be requested on the running API level. */
    public static boolean isSupportedCombination(int authenticators) {
        return BiometricAccess.isSupportedCombination(authenticators);
    }

    /** Whether the combination lets the user fall back to the device PIN, pattern or password. */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return BiometricAccess.isDeviceCredentialAllowed(authenticators);
    }
}
