package app.work;

/**
 * A unit of work for TaskExecutor's general variant, which wraps it in a
 * PrioritizedFutureTaskWrapper. Higher priority runs first; equal priorities run in sequence
 * (submission) order.
 */
public abstract class PrioritizedTask implements Runnable {
    /** The priority as an enum value stored as ordinal + 1 (see app.enums.Ordinals). */
    public final int priority;
    /** Submission order, counted up by the submitter. */
    public final int sequence;

    protected PrioritizedTask(int priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
