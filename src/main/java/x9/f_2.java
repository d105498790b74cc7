package x9;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuation of a retried messaging request: a reply that again only names "google.messenger" carries no data and
 * becomes null, any other reply is passed on.
 */
public final class f_2 implements SuccessContinuation<Bundle, Bundle> {
    public static final f_2 t = new f_2();

    private f_2() {
    }

    @Override
    public Task<Bundle> then(Bundle reply) {
        if (reply != null && reply.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(reply);
    }
}
