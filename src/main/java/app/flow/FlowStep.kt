/*
 * Implements a Flow whose collect depends on kind: 0 combines an array of Connectable flows
 * through SuspendBlock, 1 runs the builder block afresh on each collect, and other kinds wrap the
 * collector in ForwardingCollector before collecting the source.
 */
package app.flow

import app.collectors.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

class FlowStep(
    val kind: Int,
    val source: Any?
) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // combines all source flows and emits the first non-default state
            0 -> combineTransform(*(source as Array<Flow<Connectable>>), transform = SuspendBlock())
                .collect(collector)
            1 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> (source as Flow<Any?>).collect(ForwardingCollector(12, collector))
        }
    }
}
