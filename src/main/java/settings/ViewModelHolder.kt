package settings

import kotlinx.coroutines.flow.Flow

/**
 * Holds the key-value store of a settings view model. LoadCoroutine kind 10 reads the current
 * contents once, as a map. The preferences DataStore library is not on this build's class path,
 * so the store is described by the two members that are read.
 */
class ViewModelHolder<K, V>(@JvmField val dataStore: Store<K, V>) {

    /** A store whose [data] emits a snapshot of its contents, again after every change. */
    interface Store<K, V> {
        val data: Flow<Snapshot<K, V>>
    }

    /** One snapshot of the stored entries. */
    interface Snapshot<K, V> {
        fun asMap(): Map<K, V>
    }
}
