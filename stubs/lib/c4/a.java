/*
 * Stand-in for the Android networking library the app was built with (the request error of
 * "Fast Android Networking", renamed in this tree); that library cannot be had here. Only the
 * members the app's callbacks read are kept, under the names they read.
 */
package c4;

/**
 * Error handed to a request callback: the request could not be sent, the server answered with an
 * error status, or the answer could not be read.
 */
public class a extends Exception {
    /** errorBody: the text the server sent with an error status, else null. */
    public String r;
    /** errorCode: the HTTP status of an error answer; 0 when no answer came. */
    public int s;
    /** errorDetail: "connectionError", "responseFromServerError" or "parseError". */
    public String t;

    public a() {
    }

    public a(Throwable cause) {
        super(cause);
    }
}
