/*
 * Lets an EventMappingCollector.emit call resume after suspending. result stores the resumed
 * value, label carries emit's state, and invokeSuspend calls emit again with a null value and this
 * object as its continuation.
 */
package app.flow5;

import app.flow.transform.EventMappingCollector;

public final class OrderEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final EventMappingCollector collector;

    public OrderEmitContinuation(EventMappingCollector eventMappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = eventMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption for emit's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
