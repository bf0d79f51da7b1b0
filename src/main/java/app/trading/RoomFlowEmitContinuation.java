/*
 * Resumes CollectorSwitch.emit: invokeSuspend stores the result, flags the label and calls emit
 * again, keeping only result, label and the collector.
 */
package app.trading;

import app.actions.CollectorSwitch;

// Continuation for CollectorSwitch.emit.
public final class RoomFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public RoomFlowEmitContinuation(CollectorSwitch collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this continuation as its state.
        return collector.emit(null, this);
    }
}
