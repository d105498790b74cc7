package app.math;

import androidx.biometric.BiometricAccess;
import androidx.biometric.BiometricPrompt;

/**
 * Creates the crypto object BiometricAuthDialog gives a BIOMETRIC_STRONG-only prompt below API 30:
 * the platform prompt then accepts only strong biometrics. The object encrypts nothing the app
 * uses (androidx.biometric CryptoObjectUtils.createFakeCryptoObject).
 */
public final class StatementLoader {

    private StatementLoader() {
    }

    /** A new crypto object, or null when the keystore cannot create one. */
    public static BiometricPrompt.CryptoObject create() {
        return BiometricAccess.createFakeCryptoObject();
    }
}
