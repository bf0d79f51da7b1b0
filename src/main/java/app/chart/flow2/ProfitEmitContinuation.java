/*
 * Suspended state of a FlowCollectorAdapter.emit call on the profitability chart path, kept so
 * that the call can resume where it stopped.
 */
package app.chart.flow2;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfitEmitContinuation extends ContinuationImpl {
    public int collectedFlags;
    public Object result;
    public final FlowCollectorAdapter owner;

    public ProfitEmitContinuation(FlowCollectorAdapter owner2, Continuation continuation) {
        super(continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The set sign bit tells emit that this is a resumption, and result holds the value
        // delivered on resume.
        collectedFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
