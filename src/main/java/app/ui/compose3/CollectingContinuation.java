/*
 * Continuation that resumes a suspended emit on the collector. invokeSuspend records the resumed
 * result, sets the sign bit of stateBits while leaving its other bits as they were, and calls
 * emit(null, this) again, returning whatever that call returns.
 */
package app.ui.compose3;

import app.screen.DormantOption;

public final class CollectingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DormantOption collector;

    public CollectingContinuation(DormantOption collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
