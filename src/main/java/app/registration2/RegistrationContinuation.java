/*
 * Coroutine continuation that stores the resumed result and calls
 * RegistrationViewModel.showAlreadyRegistered again with itself, so that function can continue
 * from its saved label.
 */
package app.registration2;

import kotlin.coroutines.Continuation;

public final class RegistrationContinuation extends Continuation {
    public Object result;
    public int label;
    public final RegistrationViewModel owner;

    public RegistrationContinuation(RegistrationViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label;
        // Sets the top bit of label and keeps the low bits as the resume point.
        label = i | Integer.MIN_VALUE;
        return RegistrationViewModel.showAlreadyRegistered(owner, this);
    }
}
