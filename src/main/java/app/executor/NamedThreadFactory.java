/*
 * Creates named worker threads. Each runnable is wrapped together with this factory in a
 * CalculatorFragment, run on a TransactionItem thread, and given a name that carries a per-factory
 * counter.
 */
package app.executor;

import app.calculator.CalculatorFragment;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.transaction.TransactionItem;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final PlainThreadFactory parentFactory;
    public final String name;
    public final GlideExecutor.UncaughtThrowableStrategy policy;
    public final boolean daemon;

    public NamedThreadFactory(PlainThreadFactory parentFactory, String name, boolean daemon) {
        this.parentFactory = parentFactory;
        this.name = name;
        this.policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        CalculatorFragment wrappedTask = new CalculatorFragment(this, r, 13, false);
        // This throws if parentFactory is null. The thread is built here directly, not through the
        // parent factory.
        parentFactory.getClass();
        Thread thread = new TransactionItem(wrappedTask, 1);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers; for name "disk"
        // this gives "glide-disk-thread-0", then "glide-disk-thread-1".
        thread.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
        return thread;
    }
}
