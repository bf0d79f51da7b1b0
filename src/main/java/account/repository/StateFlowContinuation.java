/*
 * Resumes AccountRepositoryImpl.createAccount after a suspension, keeping a Category together with
 * the resume label and result.
 */
package account.repository;

import app.account5.Category;

// Continuation of AccountRepositoryImpl.createAccount.
public final class StateFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Category category;
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public StateFlowContinuation(AccountRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters createAccount with two null arguments and this object,
        // so the category field carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createAccount(null, null, this);
    }
}
