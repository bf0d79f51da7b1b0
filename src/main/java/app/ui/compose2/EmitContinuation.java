/*
 * Resumption record for a suspended MappingCollector.emit call: it keeps the collector, the state
 * label and the last result. On resume, it calls emit again with itself so emit can continue from
 * the saved state.
 */
package app.ui.compose2;

import app.calendar.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final MappingCollector collector;


    public EmitContinuation(
            MappingCollector collector,
            Continuation continuation
    ) {

        super(continuation);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(
            Object obj
    ) {

        this.result = obj;

        // Flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }
}
