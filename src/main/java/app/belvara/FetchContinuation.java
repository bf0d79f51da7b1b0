/*
 * Continuation for BelvaRaRepository.refreshIfEnabled with no saved locals. Resuming stores the
 * value in result, sets the sign bit of label and calls refreshIfEnabled again with this object.
 */
package app.belvara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final BelvaRaRepository owner;
    public int label;
    public Object result;

    public FetchContinuation(BelvaRaRepository belvaRaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belvaRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshIfEnabled(this);
    }
}
