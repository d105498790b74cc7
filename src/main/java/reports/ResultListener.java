package reports;

/**
 * Receives the result of a finished task (MultiCallback's success branch forwards it here).
 */
public interface ResultListener {
    void onResult(Object result);
}
