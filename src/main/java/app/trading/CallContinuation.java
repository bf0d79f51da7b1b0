/*
 * Captures the suspended state of TradingSessionState.initTrading, and on resumption stores the
 * result and re-enters initTrading with this continuation.
 */
package app.trading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TradingSessionState owner;

    public CallContinuation(TradingSessionState tradingSessionState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tradingSessionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // initTrading reads label and result from this object to resume at its last suspension
        // point.
        return this.owner.initTrading(this);
    }
}
