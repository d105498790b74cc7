/*
 * Wraps a ThreadPoolExecutor and passes each ExecutorService call to it unchanged. Its only added
 * behaviour is close(), which shuts the pool down and blocks until the pool has terminated, so the
 * wrapper can be used in try-with-resources.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TrackedExecutorService implements ExecutorService, AutoCloseable {
    public static final long TERMINATION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int instanceCount;
    public final ThreadPoolExecutor delegate;

    public TrackedExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        // A wrapper that is the common pool is left running and close returns at once.
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated needs no shutdown or wait.
        boolean terminated = delegate.isTerminated();
        if (terminated) {
            return;
        }
        // shutdown refuses new tasks but lets queued and running tasks finish.
        shutdown();
        boolean interrupted = false;
        // The loop waits in one-day slices until termination. The first interrupt escalates to
        // shutdownNow to cancel the running tasks, but the loop keeps waiting until the pool
        // really terminates.
        while (!terminated) {
            try {
                terminated = delegate.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The catch cleared the thread's interrupt status, so it is set again here and callers of
        // close still see the interrupt.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return delegate.submit(task);
    }
}
