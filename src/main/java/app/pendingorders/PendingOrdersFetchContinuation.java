/*
 * Suspension frame for FlowTransform.emit. Each resume stores the value in result and invokes
 * emit(null, this), so the transform continues from the state saved in labelBits and returns
 * whatever emit yields.
 */
package app.pendingorders;

import trading.FlowTransform;

public final class PendingOrdersFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    /**
     * Target of every resume; never reassigned after construction.
     */
    public final FlowTransform collector;

    public PendingOrdersFetchContinuation(FlowTransform collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
