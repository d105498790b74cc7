package pf

/**
 * Iterator for walking through sequence.
 * */
class c_2<T : Any>(val t: d_2<T>) : Iterator<T?> {

    /** Calculated next value. */
    var r: T? = null

    var s = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    /**
     * The first step asks t.c(); later steps pass the previous value to t.b. A null result ends
     * the sequence for good.
     */
    fun a() {
        r = if (s == -2) t.c() else t.b(r!!)
        s = if (r == null) 0 else 1
    }

    override fun next(): T {
        if (s < 0) a()
        if (s == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = r as T
        // The following value is fetched lazily, on the next hasNext or next call.
        s = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (s < 0) a()
        return s == 1
    }
}
