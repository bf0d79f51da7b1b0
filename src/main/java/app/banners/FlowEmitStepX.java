/*
 * Resume state for a suspending emit on a FlowCollectorAdapter: the collector, the value handed
 * back on resume, and a label.
 */
package app.banners;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitStepX extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowEmitStepX(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label's sign bit flags this object as resumed before emit runs again with null
        // and this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
