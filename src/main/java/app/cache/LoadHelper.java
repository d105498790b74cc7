package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The per-request settings a source load reads (Glide's decode helper); MultiRoleTask's data
 * callback asks its disk cache strategy whether fetched data may be written to the cache.
 */
public class LoadHelper {
    public DiskCacheStrategy cacheStrategy;
}
