/*
 * Continuation used by EventMappingCollector.emit: when resumed, it records the result and
 * re-enters emit with itself, so emit carries on from the point stored in label.
 */
package app.pagelist;

import kotlin.coroutines.Continuation;

import suspending.SuspendContinuation;

import app.flow.transform.EventMappingCollector;

public final class FlowCollectContinuation extends SuspendContinuation {
    /**
     * Value passed to invokeSuspend on resume.
     */
    public Object result;
    public int label;
    public final EventMappingCollector collector;

    public FlowCollectContinuation(EventMappingCollector collectedMapping, Continuation continuation) {
        super(continuation);
        this.collector = collectedMapping;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the resume flag before re-entering emit.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
