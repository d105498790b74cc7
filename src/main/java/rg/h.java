package rg;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * Future handed out for an enqueued retrofit call (retrofit's CompletableFuture call adapter):
 * cancelling it with mayInterruptIfRunning also cancels the call.
 */
public final class h<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public h(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
