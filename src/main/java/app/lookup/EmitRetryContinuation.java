/*
 * Holds the suspended state of FlowCollectorAdapter.emit, the same way as EmitContinuation. On
 * resume it records the result, marks label with its sign bit, and calls emit with null and this
 * frame.
 */
package app.lookup;

import app.flow5.FlowCollectorAdapter;

public final class EmitRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollectorAdapter this$0;
    public Object result;
    public int label;

    public EmitRetryContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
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
