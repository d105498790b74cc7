package app.scan;

/**
 * A unit of work for the priority pool of TaskExecutor (variant 0), which wraps it in a
 * PrioritizedFutureTask. Tasks with a higher priority run first; among equal priorities the lower
 * sequence number (the earlier submission) runs first.
 */
public abstract class PrioritizedRunnable implements Runnable {
    /** The priority as an enum value stored as ordinal + 1 (see app.enums.Ordinals). */
    public final int priority;
    /** Submission order, counted up by the submitter. */
    public final int sequence;

    protected PrioritizedRunnable(int priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
