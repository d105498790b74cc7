package offsets;

/**
 * A node that results are handed to.
 */
public interface Node {
}
