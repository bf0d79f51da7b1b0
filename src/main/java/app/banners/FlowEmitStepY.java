/*
 * Resume state for a suspending emit on a FlowCollectorAdapter, keeping the collector, the last
 * resumed value and a label.
 */
package app.banners;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitStepY extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowEmitStepY(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, then emit is re-entered with null and
        // this object and its result returned.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
