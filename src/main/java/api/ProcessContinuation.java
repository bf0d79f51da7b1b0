/*
 * Holds resumable state, a String id and a Boolean flag, for ContestRepository.loadContestDetails
 * and re-enters that method on resume.
 */
package api;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public String id;
    public Boolean flag;

    public ProcessContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption of the saved state.
        this.label |= 0x80000000;
        return this.repository.loadContestDetails(this);
    }
}
