/*
 * Resumption object for FlowCollectorAdapter.emit. invokeSuspend records the value it resumed
 * with, sets the top bit of label, and calls emit again with a null value and this continuation.
 */
package app.steps;

import app.flow5.FlowCollectorAdapter;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollectorAdapter source;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
