/*
 * Resumes a suspended FlowTransform.emit call by storing the resume value and re-entering emit
 * with this same frame.
 */
package app.trade.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import trading.FlowTransform;

// Continuation of a suspended FlowTransform.emit call.
public final class EmitStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransform flow;

    public EmitStateContinuation(FlowTransform flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the frame as resumed before emit is entered again,
        // while the lower bits keep the step already reached.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
