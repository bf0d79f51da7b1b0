/*
 * Resumes ContestRepository.loadPartnerLinks after a suspension, keeping only the resumed value
 * and the label that records progress.
 */
package api;

public final class ClearCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;

    public ClearCacheContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption of the saved state.
        this.label |= 0x80000000;
        return this.repository.loadPartnerLinks(this);
    }
}
