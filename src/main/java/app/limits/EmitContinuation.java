/*
 * Resumption record for FlowCollectorAdapter.emit: it keeps the collector and, when resumed,
 * stores the result, sets the sign bit of labelFlags and calls emit again with a null value and
 * itself.
 */
package app.limits;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollectorAdapter collector;
    public Object result;
    public int labelFlags;

    public EmitContinuation(final FlowCollectorAdapter collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
