/*
 * Stand-in for the Android networking library the app was built with (the string-response
 * listener of "Fast Android Networking", renamed in this tree); that library cannot be had here.
 * The method names are the ones the app's callbacks implement.
 */
package d4;

/**
 * Receives the answer of a request as text. Both methods are called on the main thread.
 */
public interface a {
    /** onError: the request failed; see {@link c4.a} for the fields. */
    void h(c4.a error);

    /** onResponse: the body of a successful answer. */
    void s(String response);
}
