package app.support;

import java.util.concurrent.CompletableFuture;

/**
 * A request waiting on a service binding; result completes when the request was handled
 * (TaskDispatcher kind 7 completes it when the handling task finished).
 */
public final class PendingBinding {
    public final CompletableFuture<Void> result = new CompletableFuture<>();
}
