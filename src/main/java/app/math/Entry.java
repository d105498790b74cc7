package app.math;

/**
 * The protobuf property of one encoded field: its tag number, kept in a field descriptor under
 * {@link TopupKey}.
 */
public final class Entry {
    public final int tag;

    public Entry(int tag) {
        this.tag = tag;
    }
}
