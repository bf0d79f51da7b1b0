/*
 * Resumes a suspended emit call: stores the incoming result, sets the sign bit of label, and calls
 * collector.emit again with a null value and this continuation.
 */
package app.profile;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollectorAdapter collector;

    public Object result;

    public int label;

    public EmitContinuation(final FlowCollectorAdapter collectorAdapter, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collectorAdapter;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
