package sc;

/**
 * Failure of an ML Kit task with its status code (MlKitException, not on the classpath): for
 * example 3 for an invalid argument and 14 for an unavailable detector.
 */
public final class a extends Exception {
    public final int code;

    public a(int code, String message) {
        super(message);
        this.code = code;
    }
}
