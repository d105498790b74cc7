package app.support;

import androidx.collection.ArrayMap;

/**
 * Keeps one in-flight request per name so concurrent callers share it. pendingRequests maps the
 * name to its task; app.support.TaskDispatcher removes the entry, while holding this object's
 * lock, once the task completes.
 */
public final class ContextHolder {
    public final ArrayMap pendingRequests = new ArrayMap();
}
