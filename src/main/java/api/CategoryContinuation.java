/*
 * Holds resumable state, a page number and a CacheMode, for ContestRepository.loadContestPage and
 * re-enters that method when the coroutine resumes.
 */
package api;

import cache.model.CacheMode;

public final class CategoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public int page;
    public CacheMode mode;

    public CategoryContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so the callee continues from this
        // object's saved state.
        this.label |= 0x80000000;
        return this.repository.loadContestPage(0, null, this);
    }
}
