package u3;

/**
 * Provider of one object of an injected object graph.
 */
public interface d_2 {
    Object get();
}
