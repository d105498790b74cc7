package gg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The three plain interceptors of the in-house API clients (app/async/CachedValueSupplier), told
 * apart by kind: 1 is added first on the internet client of the by-name API, 2 first on its LAN
 * client, and 3 on every client, ahead of ApiInterceptor. What they did to a request is not in the
 * tree, so each hands the request on to the next interceptor unchanged; the SOAP content type and
 * envelope come from ApiInterceptor.
 */
public final class b_2 implements Interceptor {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
