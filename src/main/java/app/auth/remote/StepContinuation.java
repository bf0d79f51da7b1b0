/*
 * Suspension frame for AccountSessionStore.hasStoredSession: on resume it saves the value in
 * result, sets the top bit of state and calls hasStoredSession on the owner with this frame.
 */
package app.auth.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final AccountSessionStore owner;
    public Object result;
    public int state;

    public StepContinuation(AccountSessionStore accountSessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.hasStoredSession(this);
    }
}
