/*
 * Continuation for MappingCollector.emit: on resume it stores the result, sets the top bit of
 * label while keeping the other bits, and calls emit again with null and itself.
 */
package app.profile.settings;

import app.calendar.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
