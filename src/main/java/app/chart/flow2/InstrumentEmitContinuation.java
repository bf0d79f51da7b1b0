/*
 * Suspended state of a FlowCollectorAdapter.emit call on the instrument chart path, kept so that
 * the call can resume where it stopped.
 */
package app.chart.flow2;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstrumentEmitContinuation extends ContinuationImpl {
    public int collectedFlags;
    public Object result;
    public final FlowCollectorAdapter owner;

    public InstrumentEmitContinuation(FlowCollectorAdapter owner2, Continuation continuation) {
        super(continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing Integer.MIN_VALUE into collectedFlags flags this as a resume, and emit is called
        // again with this object instead of a new value.
        collectedFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
