/*
 * Queues submitted tasks and hands them one at a time to an underlying executor. execute adds a
 * wrapper to the deque under the lock and starts it only when no task is active. For kind 0, the
 * DispatchTask wrapper calls scheduleNext after its command, even when the command fails, so the
 * next task starts only after the previous one ends. Kind 0 wraps in DispatchTask, and other kinds
 * wrap in ra.k0_2.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
    /**
     * Kind 0 wraps tasks in DispatchTask and locks in scheduleNext; other values wrap in ra.k0_2.
     */
    public final int kind;
    public final Executor executor;
    public final ArrayDeque tasks;
    public final Object lock;
    /**
     * The wrapper most recently handed to the executor; null means the next execute has to start
     * the chain itself.
     */
    public Runnable active;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 1 skips the null check on executor; otherwise both branches build the same
            // state.
            case 1:
                this.executor = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                Intrinsics.checkNotNullParameter(executor, "executor");
                this.executor = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(runnable, "command");
                synchronized (this.lock) {
                    // The wrapper holds this executor, so its finally block can call scheduleNext.
                    this.tasks.offer(new DispatchTask(0, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    this.tasks.add(new ra.k0_2(9, this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    // Runs the next queued task, if any, on the underlying executor
    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    // poll returns null on an empty queue, which leaves active null so the next
                    // execute restarts the chain.
                    this.active = (Runnable) this.tasks.poll();
                    Runnable runnable = this.active;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                }
                return;
            default:
                // This branch polls and sets active without taking lock itself.
                Runnable runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.executor.execute(runnable);
                    return;
                }
                return;
        }
    }
}
