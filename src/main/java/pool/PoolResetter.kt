package pool

import com.bumptech.glide.util.pool.FactoryPools

/** Glide's pool resetter, for pooled objects of any type (never null). */
typealias PoolResetter = FactoryPools.Resetter<Any>
