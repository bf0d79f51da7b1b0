/*
 * Continuation for PulseRepository.load. On resume it keeps the result in value, sets the sign bit
 * of stateBits, and calls load on repository2 with itself; repository is not set here.
 */
package trading;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public final PulseRepository repository2;
    public PulseRepository repository;
    public int stateBits;

    public RepositoryContinuation(PulseRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository2.load(null, this);
    }
}
