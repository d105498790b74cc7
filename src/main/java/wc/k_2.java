package wc;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ML Kit worker (MLTaskExecutor, not on the classpath): runs tasks one after another on a
 * single background thread.
 */
public enum k_2 implements Executor {
    INSTANCE;

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
