package session;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State of the current measurement session.
 */
public class SessionData {
    /** Set once the session has expired; the next activity then starts a new session. */
    public final AtomicBoolean timedOut = new AtomicBoolean();
    /** Wall-clock time in ms of the last activity. */
    public final AtomicLong lastActivity = new AtomicLong();
    /** Start time of the current session in whole seconds. */
    public final AtomicLong sessionNumber = new AtomicLong();
    /** Stored referrer, or null. */
    public final AtomicReference<String> referrer = new AtomicReference<>();
    /** Inactivity after which the session has expired, in ms. */
    public final long timeoutMs;

    public SessionData(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** True when more than timeoutMs passed between the last activity and nowMs. */
    public boolean isExpired(long nowMs) {
        return nowMs - lastActivity.get() > timeoutMs;
    }
}
