/*
 * Continuation used to resume a suspended FlowCollectorAdapter.emit call.
 */
package app.signals;

import app.flow5.FlowCollectorAdapter;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowCollectorAdapter collector;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollectorAdapter collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells emit, which receives this same object, that it is
        // being resumed rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
