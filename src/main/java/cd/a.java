package cd;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Text recognizer task for one option set (ML Kit, not on the classpath). b() runs a call on an
 * executor unless the token was cancelled first. c() reads the text of an image; the recognition
 * engine of ML Kit is not part of this build, so it fails with code 14 (unavailable).
 */
public final class a {
    public final dd.a options;

    public a(dd.a options) {
        this.options = options;
    }

    public Task b(Executor executor, Callable call, CancellationToken token) {
        TaskCompletionSource source = new TaskCompletionSource(token);
        executor.execute(() -> {
            if (token.isCancellationRequested()) {
                return;
            }
            try {
                source.trySetResult(call.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }

    public Object c(yc.a image) throws sc.a {
        throw new sc.a(14, "Text recognition is not available: the ML Kit recognition engine is not included");
    }
}
