/*
 * Suspension frame for AccountSessionStore.saveAccount that also carries the public slots enabled
 * and session. On resume it stores the value in result, sets the top bit of state and re-enters
 * saveAccount(null, false, this).
 */
package app.auth.remote;

import app.auth5.AuthCredentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean enabled;
    public final AccountSessionStore owner;
    public Object result;
    public AuthCredentials session;
    public int state;

    public FlagContinuation(AccountSessionStore accountSessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveAccount(null, false, this);
    }
}
