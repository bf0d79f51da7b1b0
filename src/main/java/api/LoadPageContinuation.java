/*
 * Holds resumable state for ContestRepository.loadAnniversaryChallenge, including a size, flag,
 * offset, Period2, index and an l80.d_2 value, and re-enters that method on resume.
 */
package api;

import app.competition.Period2;

public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public int size;
    public boolean flag;
    public long offset;
    public Period2 period;
    public int index;
    public l80.d_2 range;

    public LoadPageContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so the callee restores these fields.
        this.label |= 0x80000000;
        return this.repository.loadAnniversaryChallenge(null, null, 0, false, this);
    }
}
