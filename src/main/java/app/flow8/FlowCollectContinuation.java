/*
 * Continuation used while the collector's emit suspends. On resume it records the result and calls
 * emit again, passing itself.
 */
package app.flow8;

import screen.DormantOption;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DormantOption collector;

    public FlowCollectContinuation(DormantOption dormantOption, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = dormantOption;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this continuation as resumed, so emit can tell a
        // resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
