package update;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection to the update service: the task sources of calls still waiting for a reply,
 * guarded by lock. A source leaves the set once its task completes.
 */
public class UpdateServiceClient {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pendingSources = new HashSet<>();
}
