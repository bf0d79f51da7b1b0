/*
 * Holds resumable state for ContestRepository.loadNewYearContests, a NewYearContestMockConfig and
 * a ContestsResponse, and re-enters that method when the coroutine resumes.
 */
package api;

import app.fendemex.NewYearContestMockConfig;

import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse;

public final class ContestsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public NewYearContestMockConfig config;
    public ContestsResponse response;

    public ContestsContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells the callee to continue from the saved fields instead of
        // starting over.
        this.label |= 0x80000000;
        return this.repository.loadNewYearContests(this);
    }
}
