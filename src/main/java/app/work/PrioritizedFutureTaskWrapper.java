package app.work;

import app.enums.Ordinals;

import java.util.concurrent.FutureTask;

/**
 * Wraps a PrioritizedTask so that a priority queue can order it (TaskExecutor's general variant).
 * When the task finishes, the future completes with a null result.
 */
public final class PrioritizedFutureTaskWrapper extends FutureTask implements Comparable {
    public final PrioritizedTask task;

    public PrioritizedFutureTaskWrapper(PrioritizedTask task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public int compareTo(Object obj) {
        PrioritizedTask other = ((PrioritizedFutureTaskWrapper) obj).task;
        // Equal priorities keep submission order; otherwise the higher priority sorts first.
        if (this.task.priority == other.priority) {
            return this.task.sequence - other.sequence;
        }
        return Ordinals.ordinalOf(other.priority) - Ordinals.ordinalOf(this.task.priority);
    }
}
