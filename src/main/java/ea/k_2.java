package ea;

/**
 * A dependency that {@link j_2} is built with.
 */
public interface k_2 {
}
