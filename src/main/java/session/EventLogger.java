package session;

import android.os.Bundle;

/**
 * Receives the session's analytics records.
 */
public interface EventLogger {
    /** Records a session-scoped value under name, set at timestampMs by origin. */
    void logSessionEvent(long timestampMs, Long value, String origin, String name);

    /** Records the event name with params, logged at timestampMs / realtimeMs by origin. */
    void logEventWithParams(long timestampMs, long realtimeMs, Bundle params, String origin, String name);
}
