package app.auth;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

/**
 * Tells whether the device can run the app-lock prompt and why not. The prompt shown by
 * BiometricAuthDialog accepts a weak biometric or the device PIN/pattern/password, so a device
 * with either one set up is usable.
 */
public final class BiometricAuthManager {
    /**
     * BIOMETRIC_WEAK (255) | DEVICE_CREDENTIAL (32768). The prompt is built without a negative
     * button, which needs device credential; this combination is also accepted below API 30.
     */
    public final int authenticators = 33023;
    public final Context context;

    public BiometricAuthManager(Context context) {
        this.context = context;
    }

    /**
     * BiometricManager result for the authenticators above: 0 success, 1 hardware unavailable, 11
     * nothing enrolled, 12 no hardware. Before API 30 only the device's screen lock is checked,
     * since the prompt falls back to it.
     */
    private int status() {
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            return manager == null ? 12 : manager.canAuthenticate(authenticators);
        }
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return keyguard != null && keyguard.isDeviceSecure() ? 0 : 11;
    }

    public final boolean isAvailable() {
        return status() == 0;
    }

    public final boolean isBiometricAvailable() {
        return isAvailable();
    }

    public final boolean canAuthenticate() {
        return isAvailable();
    }

    public final String getUnavailableMessage() {
        switch (status()) {
            case 0:
                return "";
            case 1:
                return "Biometric hardware is currently unavailable. Please try again later.";
            case 11:
                return "No fingerprint, face or screen lock is set up on this device. Please set one up in Settings.";
            case 12:
                return "This device does not support biometric authentication.";
            default:
                return "Biometric authentication is not available on this device.";
        }
    }

    public final String getStatusMessage() {
        return getUnavailableMessage();
    }
}
