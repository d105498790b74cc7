package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Emits the first state that differs from the default one, or the default when all of them match it.
class SuspendBlock : suspend (FlowCollector<Connectable>, Array<Connectable>) -> Unit {

    override suspend fun invoke(receiver: FlowCollector<Connectable>, args: Array<Connectable>) {
        // find keeps array order, so the earliest non-default entry wins; an empty array emits the
        // default.
        val source = args.find { it != Connectable.DefaultState } ?: Connectable.DefaultState
        receiver.emit(source)
    }
}
