/*
 * Resumes AccountRepositoryImpl.submitAccountForm after a suspension, keeping its resume label and
 * the value delivered on resumption.
 */
package account.repository;

// Continuation of AccountRepositoryImpl.submitAccountForm.
public final class FourthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public FourthStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters submitAccountForm with a null form and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitAccountForm(null, this);
    }
}
