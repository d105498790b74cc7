package session;

/**
 * Sends the analytics data still pending.
 */
public interface EventSender {
    void flush();
}
