package app.response;

import app.scan.PrioritizedRunnable;
import app.work.PrioritizedFutureTaskWrapper;
import app.work.PrioritizedTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The int-and-factory constructor sets variant 0, which wraps submissions in
 * PrioritizedFutureTask. The general constructor sets variant 1, which wraps them in
 * PrioritizedFutureTaskWrapper.
 */
public final class TaskExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public final int variant;

    public TaskExecutor(int i4, int i10, long j2, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(i4, i10, j2, timeUnit, blockingQueue, threadFactory);
        this.variant = 1;
    }

    /**
     * Core and maximum are set to the same value, which keeps the pool at a fixed size of i4
     * threads.
     */
    public void setPoolSize(int i4) {
        if (i4 > getMaximumPoolSize()) {
            setMaximumPoolSize(i4);
            setCorePoolSize(i4);
        } else {
            setCorePoolSize(i4);
            setMaximumPoolSize(i4);
        }
    }

    /**
     * This overrides the default newTaskFor wrapping so that the queued element is Comparable.
     * Variant 0 accepts only a PrioritizedRunnable and variant 1 only a PrioritizedTask; any other
     * Runnable throws ClassCastException.
     */
    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable) {
        switch (this.variant) {
            case 0:
                PrioritizedFutureTask prioritizedFutureTask = new PrioritizedFutureTask((PrioritizedRunnable) runnable);
                execute(prioritizedFutureTask);
                return prioritizedFutureTask;
            default:
                PrioritizedFutureTaskWrapper prioritizedFutureTaskWrapper = new PrioritizedFutureTaskWrapper((PrioritizedTask) runnable);
                execute(prioritizedFutureTaskWrapper);
                return prioritizedFutureTaskWrapper;
        }
    }

    /**
     * Both variants wait the same way: no new work is accepted, and the wait repeats in one-day
     * slices until termination. The first interrupt triggers shutdownNow, but waiting continues
     * after it.
     */
    @Override // java.lang.AutoCloseable
    public final void close() {
        switch (this.variant) {
            case 0:
                if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                    boolean zIsTerminated = isTerminated();
                    if (!zIsTerminated) {
                        shutdown();
                        boolean z = false;
                        while (!zIsTerminated) {
                            try {
                                zIsTerminated = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!z) {
                                    // This runs at most once. Later interrupts are swallowed, and
                                    // the loop keeps waiting.
                                    shutdownNow();
                                    z = true;
                                }
                            }
                        }
                        if (z) {
                            // Restores the interrupt flag that catching InterruptedException
                            // cleared, so the caller still sees the interrupt.
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                    boolean zIsTerminated2 = isTerminated();
                    if (!zIsTerminated2) {
                        shutdown();
                        boolean z11 = false;
                        while (!zIsTerminated2) {
                            try {
                                zIsTerminated2 = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused2) {
                                if (!z11) {
                                    shutdownNow();
                                    z11 = true;
                                }
                            }
                        }
                        if (z11) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The unbounded PriorityBlockingQueue means only core threads are ever created. It orders
     * tasks by compareTo, so anything passed straight to execute must be mutually Comparable.
     */
    public TaskExecutor(int i4, ThreadFactory threadFactory) {
        super(i4, i4, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
        this.variant = 0;
    }
}
