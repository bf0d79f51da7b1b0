/*
 * Holds the state of a suspended ProfitLossWidgetUpdater.fetch call. When resumed, it stores the
 * result, sets label's sign bit to mark a resume, and calls fetch again with itself.
 */
package app.widget.profitloss;

import continuations.ContinuationImpl;

public final class LoadSnapshotContinuation extends ContinuationImpl {
    public final ProfitLossWidgetUpdater owner;
    public int label;
    public Object result;

    public LoadSnapshotContinuation(ProfitLossWidgetUpdater profitLossWidgetUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profitLossWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
