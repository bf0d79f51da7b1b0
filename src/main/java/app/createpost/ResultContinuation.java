/*
 * Continuation object for KeyedFlowFilter.emit that holds the label and the result which emit's
 * state machine reads when it picks up again.
 */
package app.createpost;

import app.belvara.KeyedFlowFilter;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final KeyedFlowFilter filter;

    public ResultContinuation(KeyedFlowFilter keyedFlowFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.filter = keyedFlowFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this same object rather than a new one.
        return this.filter.emit(null, this);
    }
}
