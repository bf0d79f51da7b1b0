/*
 * Carries the suspended state for MappingCollector.emit. invokeSuspend records the resumed result,
 * sets the sign bit of label, and calls emit again with null and this object.
 */
package reminder;

import app.trades.MappingCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final MappingCollector collector;

    public CollectContinuation(final MappingCollector collector$FlowDecoder, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector$FlowDecoder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
