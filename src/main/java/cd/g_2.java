package cd;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A text-recognition detector (ML Kit TextRecognizer, not on the classpath): s is its recognizer
 * task, u the executor it runs on, t the source of the token that cancels pending work, and r is
 * set once the detector is closed.
 */
public final class g_2 {
    public final AtomicBoolean r = new AtomicBoolean(false);
    public final a s;
    public final Executor u;
    public final CancellationTokenSource t = new CancellationTokenSource();
    public final app.math.ng logger;
    public final dd.a options;

    public g_2(a recognizer, Executor executor, app.math.ng logger, dd.a options) {
        this.s = recognizer;
        this.u = executor;
        this.logger = logger;
        this.options = options;
    }
}
