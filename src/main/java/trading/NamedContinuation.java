/*
 * Suspended state of PulseRepository.loadByName. invokeSuspend saves the result, sets the sign bit
 * of stateBits to flag resumption, and re-enters loadByName with two null arguments and itself;
 * name is not set here.
 */
package trading;

public final class NamedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public final PulseRepository repository;
    public String name;
    public int stateBits;

    public NamedContinuation(PulseRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.loadByName(null, null, this);
    }
}
