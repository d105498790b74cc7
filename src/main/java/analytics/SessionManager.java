package analytics;

/**
 * Holds the measurement components of a session. A component is null until it has been created.
 */
public class SessionManager {
    public DiagnosticLogger logger;

    /**
     * Throws when the component has not been created yet.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
