package app.ui2;

/**
 * Receives the chosen option text and a flag that is true on cancel.
 */
public interface ResultListener {
    void onResult(String p0, boolean p1);
}
