/*
 * Holds the suspended state of FlowCollectorAdapter.emit. Resuming stores the result, sets the
 * sign bit of label so emit reuses this frame, and calls emit again with null as its first
 * argument.
 */
package app.lookup;

import app.flow5.FlowCollectorAdapter;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollectorAdapter this$0;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
