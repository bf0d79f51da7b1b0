/*
 * Carries the state of a suspended ProfitLossRepository.syncSnapshot call between suspension
 * points, including a CoroutineHandle, snapshotIndex and startTime. invokeSuspend saves the
 * result, sets label's sign bit and re-enters syncSnapshot.
 */
package app.widget.profitloss;

import continuations.ContinuationImpl;

import sync.CoroutineHandle;

public final class SnapshotContinuation extends ContinuationImpl {
    public CoroutineHandle mutex;
    public int label;
    public final ProfitLossRepository owner;
    public Object result;
    public int snapshotIndex;
    public long startTime;

    public SnapshotContinuation(ProfitLossRepository profitLossRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profitLossRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncSnapshot(this);
    }
}
