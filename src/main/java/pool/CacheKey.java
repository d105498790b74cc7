package pool;

/**
 * A key of the grouped linked map that can go back to its pool once the map no longer needs it.
 */
public interface CacheKey {
    void offer();
}
