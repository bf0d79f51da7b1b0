/*
 * Continuation used when KeyedFlowFilter.emit suspends. On resume it records the delivered value
 * and calls emit again with itself as the continuation, passing null as the value.
 */
package app.calendar.filter;

import app.belvara.KeyedFlowFilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * Holds the value delivered on resume, for emit to read back.
     */
    public Object result;
    public int label;
    public final KeyedFlowFilter emitter;

    public EmitContinuation(final KeyedFlowFilter keyedFilter, final Continuation value) {
        super(value);
        this.emitter = keyedFilter;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Marks the continuation as resumed so emit() continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
