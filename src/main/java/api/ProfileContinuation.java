/*
 * Holds resumable state for ContestRepository.navigateContest, a name, BestOfTheBestDetails and
 * ParticipantsParams, and re-enters that method when the coroutine resumes.
 */
package api;

import app.competition.BestOfTheBestDetails;
import app.competition.ParticipantsParams;

public final class ProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public String name;
    public BestOfTheBestDetails details;
    public ParticipantsParams params;

    public ProfileContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so the callee continues from these saved
        // fields.
        this.label |= 0x80000000;
        return this.repository.navigateContest(null, this);
    }
}
