/*
 * Resumes a suspended MappingCollector.emit by storing the outcome and calling emit again with
 * itself as the continuation.
 */
package app.viewmodel;

import app.calendar.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that keeps the state of a suspended MappingCollector.emit call.
public final class SuspendEmitter extends ContinuationImpl {
    public final MappingCollector block;
    public int label;
    public Object result;

    public SuspendEmitter(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.block = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored and the sign bit of label set before re-entering, so emit reads
        // them from this object and treats the call as a resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.emit(null, this);
    }
}
