package offsets;

/**
 * A node that is not shifted by any offset.
 */
public interface TerminalNode extends Node {
}
