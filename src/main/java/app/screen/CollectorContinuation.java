/*
 * Resume state for DormantOption.emit: invokeSuspend stores the result, sets label's sign bit to
 * mark a resume and calls collector.emit with null and itself, returning its result.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public final DormantOption collector;
    public int label;
    public Object result;

    public CollectorContinuation(DormantOption collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
