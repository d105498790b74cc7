package offsets;

/**
 * Wraps a node and shifts what reaches it by {@link #offset}.
 */
public final class OffsetNode implements Node {
    public final int offset;
    public final Node node;

    public OffsetNode(int offset, Node node) {
        this.offset = offset;
        this.node = node;
    }
}
