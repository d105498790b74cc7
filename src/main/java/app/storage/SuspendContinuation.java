/*
 * Resumes a suspended SuspendingAction.run. invokeSuspend records the result, sets the sign bit of
 * labelBits, and calls owner.run again with a null first argument and this continuation.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendingAction caller;
    public final SuspendingAction owner;
    public Object pendingResult;
    public int labelBits;

    public SuspendContinuation(SuspendingAction owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // flag the state machine as resuming
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
