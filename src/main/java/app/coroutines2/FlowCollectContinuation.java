/*
 * Holds the resume state of a suspended EventMappingCollector.emit call and calls emit again with
 * itself when the coroutine resumes.
 */
package app.coroutines2;

import app.flow.transform.EventMappingCollector;

import kotlin.coroutines.Continuation;

import coroutines.impl.BaseContinuation;

// Continuation state for EventMappingCollector.emit
public final class FlowCollectContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final EventMappingCollector collector;

    public FlowCollectContinuation(EventMappingCollector eventMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the resumed value is kept in result before emit is
        // re-entered with null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
