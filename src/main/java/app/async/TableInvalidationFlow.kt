/*
 * Turns arrays of table versions into sets of changed table names. state holds the last array seen
 * and is shared across calls. tableIds maps each name to its slot in that array.
 */
package app.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TableInvalidationFlow(
    val state: Ref.ObjectRef<IntArray?>,
    val upstream: FlowCollector<Set<String>>,
    val tableNames: Array<String>,
    val tableIds: IntArray,
) : FlowCollector<IntArray> {

	// Emits all table names on the first call, afterwards only those whose version changed.
	suspend fun checkTables(tableIds: IntArray) {
		val previous = state.element
		if (previous == null) {
			upstream.emit(tableNames.toSet())
		} else {
			val invalidatedTables = mutableListOf<String>()
			tableNames.forEachIndexed { i, tableName ->
				val previousVersion = checkNotNull(state.element)[this.tableIds[i]]
				// With tableIds [3,5], old versions 1,2 and new versions 1,4 at those slots, only
				// the second name is emitted.
				val currentVersion = tableIds[this.tableIds[i]]
				if (previousVersion != currentVersion) {
					invalidatedTables.add(tableName)
				}
			}
			if (invalidatedTables.isNotEmpty()) {
				upstream.emit(invalidatedTables.toSet())
			}
		}
		// The array is stored after emitting, so the next call compares against it.
		state.element = tableIds
	}

	override suspend fun emit(value: IntArray) {
		checkTables(value)
	}
}
