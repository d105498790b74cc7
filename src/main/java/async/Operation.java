package async;

/**
 * Work that runs to completion and tells handlers once it has finished.
 */
public interface Operation {
    /**
     * The handler runs once, when the operation completes; at once if it already has.
     */
    void addCompletionHandler(Runnable handler);
}
