/*
 * Suspension frame for LogoutUseCase.logout: on resume it stores the value in result, sets the top
 * bit of state and calls logout again with itself.
 */
package app.auth.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final LogoutUseCase owner;
    public Object result;
    public int state;

    public OwnerContinuation(LogoutUseCase logoutUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = logoutUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
