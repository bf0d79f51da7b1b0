/*
 * Stores the state of a suspended FlowTransform.emit call. When resumed, it records the result,
 * sets the sign bit of label to mark a resume, and calls emit again with null and itself.
 */
package app.widget.profitloss;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import trading.FlowTransform;

public final class SnapshotEmitContinuation extends ContinuationImpl {
    public final FlowTransform collector;
    public int label;
    public Object result;

    public SnapshotEmitContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.collector = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
