/*
 * Holds resumable state, including a TradingMode, for ContestRepository.loadAccountInfo and
 * re-enters that method when the coroutine resumes.
 */
package api;

import app.account5.TradingMode;

public final class BalanceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public TradingMode mode;

    public BalanceContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so the callee reuses this object's
        // saved state.
        this.label |= 0x80000000;
        return this.repository.loadAccountInfo(this);
    }
}
