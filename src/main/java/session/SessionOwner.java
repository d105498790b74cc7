package session;

/**
 * Holds the measurement session manager; session work checks through it that the manager exists
 * and has started before using it.
 */
public class SessionOwner {
    public final SessionManager manager;

    public SessionOwner(SessionManager manager) {
        this.manager = manager;
    }

    /** Throws if no session manager was created. */
    public void ensureInitialized() {
        if (manager == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws if the session manager has not all its parts yet. */
    public void ensureStarted() {
        if (!manager.isReady()) {
            throw new IllegalStateException("Component not started");
        }
    }
}
