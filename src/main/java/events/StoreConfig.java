package events;

/**
 * Limits of the transport event store: storage size, batch size, critical-section timeout, age
 * after which events are cleaned up, and the largest payload kept inline in one row.
 */
public final class StoreConfig {

    /** The library's defaults: 10 MB, batches of 200, 10 s, 7 days, 80 KB per row. */
    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024L, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public StoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
