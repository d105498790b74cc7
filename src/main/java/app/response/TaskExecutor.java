/*
 * A ThreadPoolExecutor whose variant, fixed by the constructor, decides how submit wraps tasks.
 * The two-argument constructor builds a fixed pool with an unbounded PriorityBlockingQueue. Queued
 * work is therefore ordered by PrioritizedFutureTask.compareTo rather than by arrival, and the
 * maximum size never adds threads. submit wraps each task in a prioritized future before calling
 * execute. close shuts the pool down and blocks until it terminates.
 */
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

public final class TaskExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public final int variant;

    /**
     * Variant 1: the caller supplies the sizes, keep-alive and queue, and submit then expects
     * PrioritizedTask instances.
     */
    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
        this.variant = 1;
    }

    /**
     * Core and maximum are set to the same value, which keeps the pool at a fixed size of poolSize
     * threads.
     */
    public void setPoolSize(int poolSize) {
        // Order matters because ThreadPoolExecutor rejects a core size above the maximum and a
        // maximum below the core. Growing from 4 to 8 raises the maximum first, and shrinking from
        // 4 to 2 lowers the core first.
        if (poolSize > getMaximumPoolSize()) {
            setMaximumPoolSize(poolSize);
            setCorePoolSize(poolSize);
        } else {
            setCorePoolSize(poolSize);
            setMaximumPoolSize(poolSize);
        }
    }

    /**
     * Variant 0 casts the task to PrioritizedRunnable and variant 1 to PrioritizedTask, so any
     * other Runnable fails with ClassCastException before it is queued. The wrapper itself is
     * returned as the Future.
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
     * Does nothing for the common ForkJoinPool or an already terminated pool. Otherwise it stops
     * new work and waits in one-day steps until termination. The first interrupt switches to
     * shutdownNow, and the interrupt flag is restored on the calling thread before returning.
     */
    @Override // java.lang.AutoCloseable
    public final void close() {
        switch (this.variant) {
            case 0:
                if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                    boolean zIsTerminated = isTerminated();
                    if (!zIsTerminated) {
                        shutdown();
                        boolean interrupted = false;
                        while (!zIsTerminated) {
                            try {
                                zIsTerminated = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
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
                        boolean interrupted = false;
                        while (!zIsTerminated2) {
                            try {
                                zIsTerminated2 = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused2) {
                                if (!interrupted) {
                                    shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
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
     * Variant 0 sets core and maximum both to poolSize, uses a zero keep-alive and an unbounded
     * priority queue.
     */
    public TaskExecutor(int poolSize, ThreadFactory threadFactory) {
        super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
        this.variant = 0;
    }
}
