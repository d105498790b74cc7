package androidx.biometric;

import android.os.Handler;

import java.lang.reflect.Constructor;

import java.util.concurrent.Executor;

import app.bridge.LibraryAccess;

/**
 * The package-private parts of androidx.biometric that app.ui2.BiometricAuthDialog works on when it
 * starts the prompt itself (what BiometricPrompt.authenticate and BiometricFragment.authenticate do
 * inside the library). Each method reads or calls the library's own member of the same meaning, so
 * the dialog acts on the view model and fragment the library uses.
 */
public final class BiometricAccess {

    private BiometricAccess() {
    }

    /** Whether the library supports this authenticator combination on the running API level. */
    public static boolean isSupportedCombination(int authenticators) {
        return AuthenticatorUtils.isSupportedCombination(authenticators);
    }

    /** Whether the combination includes DEVICE_CREDENTIAL. */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
    }

    /** The throw-away crypto object that makes the platform prompt accept only strong biometrics. */
    public static BiometricPrompt.CryptoObject createFakeCryptoObject() {
        return CryptoObjectUtils.createFakeCryptoObject();
    }

    public static void setClientExecutor(BiometricViewModel viewModel, Executor executor) {
        viewModel.setClientExecutor(executor);
    }

    public static void setClientCallback(BiometricViewModel viewModel, BiometricPrompt.AuthenticationCallback callback) {
        viewModel.setClientCallback(callback);
    }

    public static void setPromptInfo(BiometricViewModel viewModel, BiometricPrompt.PromptInfo promptInfo) {
        viewModel.setPromptInfo(promptInfo);
    }

    public static void setCryptoObject(BiometricViewModel viewModel, BiometricPrompt.CryptoObject cryptoObject) {
        viewModel.setCryptoObject(cryptoObject);
    }

    /** Text that replaces the negative button's text (the device-credential button); null for none. */
    public static void setNegativeButtonTextOverride(BiometricViewModel viewModel, CharSequence text) {
        viewModel.setNegativeButtonTextOverride(text);
    }

    /** Marks that a result (here from the device-credential screen) is still to come. */
    public static void setAwaitingResult(BiometricViewModel viewModel, boolean awaitingResult) {
        viewModel.setAwaitingResult(awaitingResult);
    }

    public static boolean isDelayingPrompt(BiometricViewModel viewModel) {
        return viewModel.isDelayingPrompt();
    }

    /** The activity-scoped view model the fragment connected to in onCreate. */
    public static BiometricViewModel viewModel(BiometricFragment fragment) {
        return fragment.mViewModel;
    }

    /** The fragment's main-thread handler. */
    public static Handler handler(BiometricFragment fragment) {
        return fragment.mHandler;
    }

    /**
     * Whether the fragment itself offers the device credential (API 28 and below, when the prompt
     * allows DEVICE_CREDENTIAL).
     */
    public static boolean isManagingDeviceCredentialButton(BiometricFragment fragment) {
        return fragment.isManagingDeviceCredentialButton();
    }

    public static void showPromptForAuthentication(BiometricFragment fragment) {
        fragment.showPromptForAuthentication();
    }

    /**
     * The library's runnable that shows the prompt later (private in BiometricFragment); it holds
     * the fragment weakly.
     */
    public static Runnable showPromptRunnable(BiometricFragment fragment) {
        try {
            Constructor<?> constructor = Class.forName(BiometricFragment.class.getName() + "$ShowPromptForAuthenticationRunnable")
                    .getDeclaredConstructor(BiometricFragment.class);
            constructor.setAccessible(true);
            return (Runnable) constructor.newInstance(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the device's PIN/pattern/password screen (private in BiometricFragment). */
    public static void launchConfirmCredentialActivity(BiometricFragment fragment) {
        LibraryAccess.INSTANCE.call(fragment, BiometricFragment.class, "launchConfirmCredentialActivity", new Class<?>[0]);
    }
}
