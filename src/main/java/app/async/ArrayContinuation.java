/*
 * Holds the state of a suspended checkTables call on TableInvalidationFlow: pendingIds keeps an
 * int array across the suspension, and resuming stores the result, sets the top bit of label and
 * re-enters checkTables with this object.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayContinuation extends ContinuationImpl {
    public int[] pendingIds;
    public Object result;
    public int label;
    public final TableInvalidationFlow flow;

    public ArrayContinuation(TableInvalidationFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.checkTables(null, this);
    }
}
