/*
 * Implements a collector whose emit behaviour is picked by kind, with source and next cast to
 * whatever that kind needs: 0 forwards each value to a state-change handler, 1 turns members into
 * labels and ids, 2 drops repeats, and other kinds forward values while a predicate holds.
 */
package app.flow

import app.items.LoadTypeCoroutine
import app.updates.PendingUpdate
import app.util.MemberItem
import com.vallatec.activity.ParentActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowStage(
    val kind: Int,
    val source: Any?,
    val next: Any?
) : FlowCollector<Any?> {
    constructor(flow: vf.e_2, lastValue: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
            this(2, lastValue, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (source as TransactionItem).onStateChanged(next as LoadTypeCoroutine, value as Connectable)
            1 -> {
                val names = ArrayList<String>()
                val ids = ArrayList<Any?>()
                (value as List<MemberItem>).forEach {
                    names.add("${it.name} (${it.code})")
                    ids.add(it.id)
                }
                // Both lists grow together, so this holds exactly when the member list was
                // non-empty; an empty list tells the activity that no data is available.
                if (names.isNotEmpty() && ids.isNotEmpty()) (next as (ArrayList<String>, ArrayList<Any?>) -> Unit)(names, ids)
                else (source as ParentActivity).setDataAvailable(false)
            }
            2 -> {
                val previous = source as Ref.ObjectRef<Any?>
                // forward only values that differ from the previously emitted one
                if (previous.element === wf.b_2.b || previous.element != value) {
                    // Storing before emitting makes later values compare against this one; the
                    // check uses equals, so an equal but distinct object is dropped too.
                    previous.element = value
                    (next as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                val keep = (source as PendingUpdate).invoke(value) as Boolean
                if (keep) (next as FlowCollector<Any?>).emit(value)
                // stop the upstream collection once the predicate fails
                else throw wf.a(this)
            }
        }
    }
}
