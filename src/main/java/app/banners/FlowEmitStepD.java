/*
 * Resume state for a suspending emit on a KeyedFlowFilter, keeping that collector, the value
 * delivered on resume and a label.
 */
package app.banners;

import app.belvara.KeyedFlowFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitStepD extends ContinuationImpl {
    public Object result;
    public int label;
    public final KeyedFlowFilter collector;

    public FlowEmitStepD(KeyedFlowFilter keyedFlowFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = keyedFlowFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters emit with null and this
        // object and returns its result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
