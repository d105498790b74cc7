/*
 * Creates the app's executors. The CPU pool has twice the processor count plus one threads, which
 * is 9 on a four-core device. The disk pool has two threads, and both pools share one kind-0
 * PoolThreadFactory. A mode-0 executor posts work to the main thread.
 */
package app.response;

public final class AppExecutors {
    public static final int POOL_SIZE = (Runtime.getRuntime().availableProcessors() * 2) + 1;
    public final TaskExecutor cpuExecutor;
    public final TaskExecutor diskExecutor;
    public final MainThreadExecutor mainExecutor;

    public AppExecutors() {
        PoolThreadFactory poolThreadFactory = new PoolThreadFactory(0);
        this.cpuExecutor = new TaskExecutor(POOL_SIZE, poolThreadFactory);
        this.diskExecutor = new TaskExecutor(2, poolThreadFactory);
        this.mainExecutor = new MainThreadExecutor(0);
    }
}
