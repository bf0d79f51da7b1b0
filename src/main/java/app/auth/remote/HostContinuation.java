/*
 * Suspension frame for the static PairState.attachToken, with a spare owner slot; resuming stores
 * the value in result, sets the top bit of state and calls attachToken(host, null, this).
 */
package app.auth.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation extends ContinuationImpl {
    public final PairState host;
    public dc0.k0_2 owner;
    public Object result;
    public int state;

    public HostContinuation(PairState pairState, ContinuationImpl continuation) {
        super(continuation);
        this.host = pairState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return PairState.attachToken(this.host, null, this);
    }
}
