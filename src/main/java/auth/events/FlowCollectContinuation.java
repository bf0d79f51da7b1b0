/*
 * Holds the resume state for a suspended emit call on a DormantOption collector and re-enters emit
 * with itself each time it resumes.
 */
package auth.events;

import app.screen.DormantOption;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final DormantOption collector;
    public Object result;

    public FlowCollectContinuation(DormantOption dormantOption, kotlin.coroutines.Continuation completion) {
        this.collector = dormantOption;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value stays in result, and the sign bit of label is set before emit runs
        // again.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
