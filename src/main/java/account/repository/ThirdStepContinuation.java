/*
 * Resumes AccountRepositoryImpl.fetchAccountsStatus after a suspension, keeping its resume label
 * and delivered result.
 */
package account.repository;

// Continuation of AccountRepositoryImpl.fetchAccountsStatus.
public final class ThirdStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public ThirdStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters fetchAccountsStatus with only this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccountsStatus(this);
    }
}
