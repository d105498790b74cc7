package maps

/** Map builders for callers that hold their pairs in an array. */
object MapUtils {

    /** Read-only map of [pairs] in their order; a later pair wins over an earlier one of the same key. */
    @JvmStatic
    fun <K, V> mapOf(pairs: Array<out Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
