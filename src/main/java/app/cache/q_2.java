package app.cache;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * A load job of Glide's engine (Glide keeps its own job class to its package): the four executors
 * it may run on, the engine that hears when it completes and when its resource is released, and
 * the pool it goes back to once it is done. ResponseHandler's job factory makes one per call.
 */
public final class q_2 {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final Engine engineJobListener;
    public final Engine resourceListener;
    public final Pools.Pool pool;

    public q_2(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor, Engine engineJobListener, Engine resourceListener, Pools.Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
