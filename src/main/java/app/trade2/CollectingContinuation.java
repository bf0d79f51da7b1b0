/*
 * Continuation that re-enters FlowCollectorAdapter.emit when it is resumed, keeping the resumed
 * result and a state word that emit's state machine reads.
 */
package app.trade2;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectingContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final FlowCollectorAdapter collector;

    public CollectingContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call for the state machine in emit.
        this.continuationState |= Integer.MIN_VALUE;
        // emit is called again with a null value and this continuation, so the stored result and
        // state carry the resume.
        return this.collector.emit(null, this);
    }
}
