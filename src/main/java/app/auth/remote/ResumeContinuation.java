/*
 * Suspension frame for AccountSessionStore.hasPin: resuming puts the value in result, ORs the top
 * bit into state and calls hasPin on the owner with this frame.
 */
package app.auth.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final AccountSessionStore owner;
    public Object result;
    public int state;

    public ResumeContinuation(AccountSessionStore accountSessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.hasPin(this);
    }
}
