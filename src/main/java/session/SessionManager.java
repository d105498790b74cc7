package session;

import com.google.android.gms.common.util.Clock;

/**
 * The parts a measurement session works with: its persisted state, the clock, the diagnostic
 * log, the event log, the configuration, and the sender of pending data.
 */
public class SessionManager {
    public final SessionData sessionData;
    public final Clock clock;
    public final DiagnosticLogger logger;
    public final EventLogger eventLogger;
    public final SessionConfig config;
    public final EventSender sender;

    public SessionManager(SessionData sessionData, Clock clock, DiagnosticLogger logger, EventLogger eventLogger, SessionConfig config, EventSender sender) {
        this.sessionData = sessionData;
        this.clock = clock;
        this.logger = logger;
        this.eventLogger = eventLogger;
        this.config = config;
        this.sender = sender;
    }

    public EventSender getSender() {
        return sender;
    }

    /** Ready once the session state and both logs exist. */
    public boolean isReady() {
        return sessionData != null && logger != null && eventLogger != null;
    }

    public static void requireData(SessionData data) {
        if (data == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLogger(DiagnosticLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireEventLogger(EventLogger eventLogger) {
        if (eventLogger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
