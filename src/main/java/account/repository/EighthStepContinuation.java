/*
 * Resumes AccountRepositoryImpl.runAccountRequest after a suspension, holding the resume label and
 * the value delivered on resumption.
 */
package account.repository;

// Continuation of AccountRepositoryImpl.runAccountRequest.
public final class EighthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AccountRepositoryImpl owner;

    public EighthStepContinuation(AccountRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, then re-enters runAccountRequest with null arguments and this
        // object, so the call continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAccountRequest(null, null, this);
    }
}
