package ja;

/**
 * Listener whose calls are posted to the main thread.
 */
public interface f_2 {
}
