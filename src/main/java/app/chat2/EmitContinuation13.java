/*
 * Keeps a collector, a resumed value and a step label; invokeSuspend saves the value and re-enters
 * the collector's emit with null and itself.
 */
package app.chat2;

import app.calendar.MappingCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation13 extends suspending.Continuation {
    public final MappingCollector collector;
    public Object result;
    /**
     * Only bit 31 changes, so label 1 becomes -2147483647 and the low bits survive.
     */
    public int label;

    public EmitContinuation13(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
