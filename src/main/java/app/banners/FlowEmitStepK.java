/*
 * Resume state for a suspending emit on a FlowCollectorAdapter, holding that collector, the
 * resumed value and a label.
 */
package app.banners;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitStepK extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowEmitStepK(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption; emit is then called again with null and this
        // object, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
