/*
 * Single-method callback that receives one String result through onResult.
 */
package app.ui2;

public interface StringCallback {
    void onResult(String str);
}
