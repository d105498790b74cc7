package wc;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Picks the executor ML Kit detectors run on (ExecutorSelector, not on the classpath): a supplies
 * the default, the ML Kit worker.
 */
public final class d_2 {
    public final Supplier<Executor> a = () -> k_2.INSTANCE;
}
