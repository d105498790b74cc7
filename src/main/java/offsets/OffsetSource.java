package offsets;

/**
 * Something whose results start at an offset.
 */
public interface OffsetSource {
    int getOffset();
}
