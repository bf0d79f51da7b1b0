/*
 * Continuation for BankRepository.isEnabled that stores the resume result and label and then calls
 * isEnabled with itself.
 */
package app.banking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for suspended BankRepository.isEnabled calls.
public final class StoreCContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BankRepository owner;

    public StoreCContinuation(BankRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells isEnabled to continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isEnabled(this);
    }
}
