package session;

import android.util.Log;

/**
 * Diagnostic log of the measurement session; events is its channel for session events.
 */
public class DiagnosticLogger {
    public final Channel events;

    public DiagnosticLogger(String tag) {
        this.events = new Channel(tag, Log.VERBOSE);
    }

    /** One log level under one tag. */
    public static final class Channel {
        public final String tag;
        public final int priority;

        public Channel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        public void logLong(long value, String message) {
            Log.println(priority, tag, message + ": " + value);
        }
    }
}
