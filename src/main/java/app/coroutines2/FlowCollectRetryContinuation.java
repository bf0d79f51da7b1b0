/*
 * Mirrors FlowCollectContinuation: it keeps the resume state for an EventMappingCollector.emit
 * call and calls emit again with itself on resume, passing null as the value.
 */
package app.coroutines2;

import app.flow.transform.EventMappingCollector;

import kotlin.coroutines.Continuation;

import coroutines.impl.BaseContinuation;

// Continuation state for EventMappingCollector.emit
public final class FlowCollectRetryContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final EventMappingCollector collector;

    public FlowCollectRetryContinuation(EventMappingCollector eventMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the resumed value before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
