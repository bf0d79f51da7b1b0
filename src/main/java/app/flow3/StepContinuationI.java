/*
 * Holds the resume state for FlowKt.routeVerification. On resume it saves the value, sets the top
 * bit of stateBits without touching the lower bits, and calls routeVerification again with null
 * and itself.
 */
package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is returned as is; it may be COROUTINE_SUSPENDED.
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeVerification(null, this);
    }

    public StepContinuationI(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
