/*
 * Continuation object that CollectContinuation's owner, FlowCollectorAdapter, uses to resume its
 * emit call. It keeps the resumed value and a state word, then calls emit again with a null value
 * and itself.
 */
package app.feature2;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowCollectorAdapter collector;

    public CollectContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits unchanged. For example, state 1 becomes
        // Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
