package j7;

/**
 * Limits of the datatransport event store (transport-runtime's EventStoreConfig is
 * package-private); b is the most events one batch load returns.
 */
public final class a {
    public final int b;

    public a(int loadBatchSize) {
        this.b = loadBatchSize;
    }
}
