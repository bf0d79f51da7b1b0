/*
 * Holds the suspended state of BankRepository.loadInstant and re-enters it with itself once a
 * result arrives.
 */
package app.banking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for suspended BankRepository.loadInstant calls.
public final class StoreBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BankRepository owner;

    public StoreBContinuation(BankRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit lets loadInstant tell that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInstant(this);
    }
}
