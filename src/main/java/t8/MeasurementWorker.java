package t8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement service's worker (Firebase Analytics SDK, internal): C() queues a task on its
 * single background thread, so tasks run one at a time in the order given.
 */
public final class MeasurementWorker {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void C(Runnable task) {
        thread.execute(task);
    }
}
