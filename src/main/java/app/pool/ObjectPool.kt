/*
 * Keeps up to maxSize instances in a fixed array used as a stack. store and release push onto the
 * top, and acquire pops the newest instance and nulls its slot.
 */
package app.pool

class ObjectPool<T : Any>(maxSize: Int = 256) : Pool<T> {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    private var size = 0
    private val pool: Array<Any?> = Array(maxSize) { null }

    fun store(instance: T) {
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    /**
     * Scans only the occupied slots, so releasing the same instance twice throws. When the pool is
     * full, release returns false and keeps nothing.
     */
    override fun release(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < pool.size) {
            pool[size++] = instance
            return true
        }

        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            return pool[--size].also {
                pool[size] = null
            } as T
        }

        return null
    }
}
