/*
 * Resumption frame for a suspended FlowTransform.emit call. invokeSuspend stores the resumed value
 * in result, sets the high bit of labelBits, and calls emit again with this same frame.
 */
package app.cabinet.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import trading.FlowTransform;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final FlowTransform collector;

    public FlowCollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.collector = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
