/*
 * Holds the resumable state of one EventMappingCollector.emit call. On resumption invokeSuspend
 * saves the incoming value in result, flags label for emit's state machine, and re-enters emit
 * with null and this continuation.
 */
package app.flow5;

import app.flow.transform.EventMappingCollector;

public final class StatementEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final EventMappingCollector collector;

    public StatementEmitContinuation(EventMappingCollector eventMappingCollector, kotlin.coroutines.Continuation continuation) {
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
