/*
 * Continuation for a suspended MappingCollector.emit call. On resume it records the result, flags
 * its label and calls emit again with itself.
 */
package app.flows;

import app.belvara.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatEmitContinuation extends ContinuationImpl {
    public Object result;
    public final MappingCollector collector;
    public int label;

    public ChatEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower label bits intact, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
