/*
 * Reports either that a receipt is ready or an error message.
 */
package app.ui2;

public interface ReceiptCallback {
    void onError(String message);

    void onReady();
}
