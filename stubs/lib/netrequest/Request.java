/*
 * Stand-in for the Android networking library the app was built with (the built request of
 * "Fast Android Networking", renamed in this tree); that library cannot be had here. The call runs
 * on OkHttp's dispatcher and the answer is handed to the listener on the main thread.
 */
package netrequest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Request {
    private static OkHttpClient defaultClient;

    private final OkHttpClient client;
    private final okhttp3.Request request;

    Request(OkHttpClient client, okhttp3.Request request) {
        this.client = client;
        this.request = request;
    }

    /** The library's own client: 60 s connect, read and write timeouts. */
    static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return defaultClient;
    }

    /**
     * Sends the request. A status below 400 passes the body to listener.s; a failed connection, a
     * status of 400 or more, or a body that cannot be read goes to listener.h.
     */
    public void getAsString(final d4.a listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                c4.a error = new c4.a(e);
                error.t = "connectionError";
                deliver(listener, null, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.code() >= 400) {
                        c4.a error = new c4.a();
                        error.s = response.code();
                        error.r = text;
                        error.t = "responseFromServerError";
                        deliver(listener, null, error);
                    } else {
                        deliver(listener, text, null);
                    }
                } catch (IOException e) {
                    c4.a error = new c4.a(e);
                    error.t = "parseError";
                    deliver(listener, null, error);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final d4.a listener, final String text, final c4.a error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.h(error);
                } else {
                    listener.s(text);
                }
            }
        });
    }
}
