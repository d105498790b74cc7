package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A load from the original source that is in progress (Glide's source generator): the load it
 * started, where its result goes, and data parked until it is written to the disk cache.
 */
public class PendingUpdate {
    /** The load started last; callbacks of an earlier, replaced load are ignored. */
    public volatile ModelLoader.LoadData<?> loadData;
    public FetcherReadyCallback callback;
    public LoadHelper helper;
    /** The key the load was started for. */
    public Key originalKey;
    /** Fetched data waiting to be written to the disk cache. */
    public Object dataToCache;
}
