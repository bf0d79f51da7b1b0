/*
 * Holds resumable state, including a jb0.z1_2 flow, for ContestRepository.loadBringFriendRewards
 * and re-enters that method on resume.
 */
package api;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public jb0.z1_2 flow;

    public SessionContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption of the saved state.
        this.label |= 0x80000000;
        return this.repository.loadBringFriendRewards(this);
    }
}
