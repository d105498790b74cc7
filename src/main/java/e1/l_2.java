package e1;

import java.io.IOException;

import app.scan.VariantHolder;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers one result of an executor-bound call to the caller's callback, on the callback executor. The holder's
 * secondary is the call (rg.k_2). Kind 5 carries a response: a call cancelled meanwhile reports "Canceled" as a
 * failure instead. Kind 6 carries the failure.
 */
public final class l_2 implements Runnable {
    private final VariantHolder holder;
    private final Callback callback;
    private final Object result;
    private final int kind;

    public l_2(VariantHolder holder, Callback callback, Object result, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        rg.k_2 call = (rg.k_2) holder.secondary;
        if (kind == 5) {
            if (call.delegate.isCanceled()) {
                callback.onFailure(call, new IOException("Canceled"));
            } else {
                callback.onResponse(call, (Response) result);
            }
        } else {
            callback.onFailure(call, (Throwable) result);
        }
    }
}
