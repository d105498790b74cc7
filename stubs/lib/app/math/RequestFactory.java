/*
 * Stand-in for the Android networking library the app was built with (the entry point of
 * "Fast Android Networking", renamed in this tree); that library cannot be had here.
 */
package app.math;

import netrequest.RequestBuilder;

public final class RequestFactory {
    private RequestFactory() {
    }

    /** Starts a POST request to url. */
    public static RequestBuilder create(String url) {
        return new RequestBuilder(url);
    }
}
