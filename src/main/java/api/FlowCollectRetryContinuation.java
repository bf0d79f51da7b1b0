/*
 * Same shape as FlowCollectContinuation: resumes TrailingSkipCollector.emit after a suspension,
 * storing the resumed value before re-entering emit with this object.
 */
package api;

import app.transfer.ui.TrailingSkipCollector;

public final class FlowCollectRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TrailingSkipCollector collector;
    public Object result;
    public int label;

    public FlowCollectRetryContinuation(TrailingSkipCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption of the saved state.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
