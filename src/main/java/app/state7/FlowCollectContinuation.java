/*
 * Continuation handed to FlowCollectorAdapter.emit. invokeSuspend stores the resumed value in
 * result, sets the top bit of label and re-enters emit with a null value and this same
 * continuation.
 */
package app.state7;

import app.flow5.FlowCollectorAdapter;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollectorAdapter flow;
    public int label;
    public Object result;

    public FlowCollectContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: a label of 1 becomes 1 | Integer.MIN_VALUE, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
