/*
 * Suspended state of PulseRepository.updateTrailing. invokeSuspend stores the resume result, sets
 * the sign bit of stateBits to flag resumption, and re-enters updateTrailing with zero arguments
 * and itself; accountServer and login are not set here.
 */
package trading;

public final class UpdateTrailingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public final PulseRepository repository;
    public long accountServer;
    public long login;
    public int stateBits;

    public UpdateTrailingContinuation(PulseRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.updateTrailing(0L, 0L, this);
    }
}
