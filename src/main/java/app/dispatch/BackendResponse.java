package app.dispatch;

import java.net.URL;

/**
 * The outcome of one upload ({@link TaskDispatcher#send}): the HTTP status (500 when no connection
 * could be opened, 400 when the request could not be encoded), the redirect target of a 301, 302 or
 * 307, and the delay the server asked for before the next request.
 */
public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
