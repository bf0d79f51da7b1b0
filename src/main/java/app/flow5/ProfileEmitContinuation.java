/*
 * Continuation for a suspended EventMappingCollector.emit call. result receives the value the
 * coroutine resumes with, label holds emit's state, and invokeSuspend re-enters emit with a null
 * value and this object.
 */
package app.flow5;

import app.flow.transform.EventMappingCollector;

public final class ProfileEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final EventMappingCollector collector;

    public ProfileEmitContinuation(EventMappingCollector eventMappingCollector, kotlin.coroutines.Continuation continuation) {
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
