package share;

/** Receives the result of a successful task (TaskDispatcher kind 22). */
public interface SuccessHandler {
    void accept(Object result);
}
