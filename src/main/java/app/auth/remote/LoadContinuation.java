/*
 * Suspension frame for AuthManager.verifyPin, carrying the public flags and key slots; on resume
 * it records the value in result, sets the top bit of state and calls verifyPin(null, this) on the
 * owner.
 */
package app.auth.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int flags;
    public String key;
    public final AuthManager owner;
    public Object result;
    public int state;

    public LoadContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.verifyPin(null, this);
    }
}
