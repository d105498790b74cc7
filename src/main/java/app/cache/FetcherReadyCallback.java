package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Receives the outcome of a source load (Glide's fetcher-ready callback of the decode job).
 */
public interface FetcherReadyCallback {

    /** Runs the job again on the given stage (2: write the parked data to the disk cache). */
    void reschedule(int stage);

    void onFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

    void onFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
}
