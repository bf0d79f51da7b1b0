/*
 * Holds resumable state, a String key and a Boolean flag, for
 * ContestRepository.loadPreviousContest and re-enters that method on resume.
 */
package api;

public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;
    public String key;
    public Boolean flag;

    public SettingsContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption of the saved state.
        this.label |= 0x80000000;
        return this.repository.loadPreviousContest(this);
    }
}
