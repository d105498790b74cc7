package async;

/**
 * Stands for an {@link Operation}; it is marked done when the operation completes.
 */
public class CompletableTask {
    public final Operation operation;
    private volatile boolean done;

    public CompletableTask(Operation operation) {
        this.operation = operation;
    }

    public void complete() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
