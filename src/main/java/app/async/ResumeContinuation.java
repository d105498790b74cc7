/*
 * Keeps the state of a suspended ReadJob.read call: on resumption it saves the result, sets the
 * top bit of label and calls read again with this object.
 */
package app.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object pending;
    public Object result;
    public int label;
    public final ReadJob job;

    public ResumeContinuation(ReadJob readJob, ContinuationImpl continuation) {
        super(continuation);
        this.job = readJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReadJob.read(this.job, null, this);
    }
}
