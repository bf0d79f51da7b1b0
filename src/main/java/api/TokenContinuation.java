/*
 * Holds resumable state, a String token and BestOfTheBestDetails, for
 * ContestRepository.loadNextContest and re-enters that method when the coroutine resumes.
 */
package api;

import app.competition.BestOfTheBestDetails;

public final class TokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public String token;
    public BestOfTheBestDetails details;

    public TokenContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so the callee restores these fields.
        this.label |= 0x80000000;
        return this.repository.loadNextContest(this);
    }
}
