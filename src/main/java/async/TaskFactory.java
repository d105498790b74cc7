package async;

/**
 * Makes the task object that stands for an {@link Operation}.
 */
public interface TaskFactory {
    Object create(Operation operation);
}
