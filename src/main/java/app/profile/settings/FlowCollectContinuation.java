/*
 * Holds the saved state of a suspended SwitchingCollector emit call. On resumption, invokeSuspend
 * stores the delivered value and updates label, then calls emit with itself so emit can read that
 * saved state.
 */
package app.profile.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public FlowCollectContinuation(SwitchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
