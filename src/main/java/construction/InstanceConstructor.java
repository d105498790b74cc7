package construction;

/** Creates a new instance of one type (TaskDispatcher kind 24 and its default kind). */
public interface InstanceConstructor {
    Object construct();
}
