/*
 * Resumes a suspended emit on the keyed flow filter. invokeSuspend stores the resumed value in
 * result, then calls emit again with a null value and this continuation, returning whatever emit
 * returns.
 */
package ui.state2;

import app.belvara.KeyedFlowFilter;

public final class CollectingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final KeyedFlowFilter flow;
    public Object result;
    public int label;

    public CollectingContinuation(KeyedFlowFilter keyedFlowFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = keyedFlowFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
