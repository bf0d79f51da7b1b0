/*
 * Resume point for a suspended MappingCollector.emit: invokeSuspend records the result, sets the
 * sign bit of label, and calls emit again with this continuation, passing null as the value.
 */
package app.trading.otp;

import app.belvara.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        label |= Integer.MIN_VALUE;
        result = obj;
        return collector.emit(null, this);
    }
}
