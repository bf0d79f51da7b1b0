/*
 * Holds the resume state of a suspended MappingCollector.emit call: once resumed, it stores the
 * incoming result and calls emit again with itself, passing null as the value, so emit picks up
 * from its saved label.
 */
package app.card.ui;

import app.trades.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    /**
     * Written on each resumption, before emit is re-entered with this object.
     */
    public Object result;
    public int label;
    /**
     * The collector whose emit this object resumes; fixed at construction.
     */
    public final MappingCollector flow;

    public EmitContinuation2(MappingCollector collector, Continuation completion) {
        super(completion);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= -2147483648;
        return this.flow.emit(null, this);
    }
}
