package app.math;

/**
 * Interface for objects that hand out a BiometricAuthManager through getSource.
 */
public interface SourceProvider {
    app.auth.BiometricAuthManager getSource();
}
