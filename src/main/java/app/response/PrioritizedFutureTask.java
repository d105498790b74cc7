/*
 * Wraps a PrioritizedRunnable as a FutureTask with a null result that a PriorityBlockingQueue can
 * order.
 */
package app.response;

import app.scan.PrioritizedRunnable;
import app.enums.Ordinals;

import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final PrioritizedRunnable request;

    public PrioritizedFutureTask(PrioritizedRunnable prioritizedRunnable) {
        super(prioritizedRunnable, null);
        this.request = prioritizedRunnable;
    }

    /**
     * Equal priorities are ordered by sequence, lower first: sequences 5 and 7 give -2, so the
     * sequence-5 task leaves the queue first. Otherwise, a task whose priority has ordinal 3
     * compared against one with ordinal 1 gives 1 - 3 = -2 and goes first.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
        PrioritizedRunnable prioritizedRunnable2 = this.request;
        int priority2 = prioritizedRunnable2.priority;
        PrioritizedRunnable prioritizedRunnable = prioritizedFutureTask.request;
        int priority = prioritizedRunnable.priority;
        if (priority2 == priority) {
            return prioritizedRunnable2.sequence - prioritizedRunnable.sequence;
        }
        // Higher priority ordinal runs first
        return Ordinals.ordinalOf(priority) - Ordinals.ordinalOf(priority2);
    }
}
