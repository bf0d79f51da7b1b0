/*
 * Continuation record for the static RegistrationViewModel.refreshStep call. Resuming stores the
 * incoming result and calls refreshStep again with the same view model and this record.
 */
package app.registration;

public final class RefreshStepContinuation extends coroutineimpl.Continuation {
    public int label;
    public Object result;
    public final RegistrationViewModel outer;

    public RefreshStepContinuation(RegistrationViewModel outer, coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return RegistrationViewModel.refreshStep(this.outer, this);
    }
}
