/*
 * Continuation record for RegistrationViewModel.handleAuthorized. Besides the label and result, it
 * has a target slot for an Authorized value held across the suspension. Resuming re-enters
 * handleAuthorized with a null argument.
 */
package app.registration;

import app.auth5.Authorized;

public final class HandleAuthorizedContinuation extends coroutineimpl.Continuation {
    public Authorized target;
    public int label;
    public Object result;
    public final RegistrationViewModel outer;

    public HandleAuthorizedContinuation(RegistrationViewModel outer, coroutineimpl.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleAuthorized(null, this);
    }
}
