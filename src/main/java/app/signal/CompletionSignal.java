package app.signal;

/** A one-shot signal that waiters are released from by completing it with a value. */
public interface CompletionSignal {
    /** Completes the signal with value; returns false if it was already complete. */
    boolean complete(Object value);
}
