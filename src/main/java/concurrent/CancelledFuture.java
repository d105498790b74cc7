package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that is cancelled from the start. One shared instance serves every caller, except when
 * cancellation causes are generated (system property guava.concurrent.generate_cancellation_cause),
 * since each cancellation then carries its own stack trace; INSTANCE is null in that case.
 */
public final class CancelledFuture<V> extends AbstractFuture<V> {

    public static final CancelledFuture<Object> INSTANCE =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"))
                    ? null
                    : new CancelledFuture<>();

    public CancelledFuture() {
        cancel(false);
    }
}
