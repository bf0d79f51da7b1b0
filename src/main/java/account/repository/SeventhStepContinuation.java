/*
 * Resumes AccountRepositoryImpl.deleteAccount after a suspension, keeping the account it works on
 * together with the resume label and result.
 */
package account.repository;

import app.account5.Account2;

// Continuation of AccountRepositoryImpl.deleteAccount.
public final class SeventhStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Account2 account;
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public SeventhStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters deleteAccount with a null account and this object, so
        // the account field carries it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAccount(null, this);
    }
}
