/*
 * Holds the resume state for FlowKt.routeWithPurchase. Resuming saves the value, ORs
 * Integer.MIN_VALUE into stateBits and re-enters routeWithPurchase with two nulls and this object.
 */
package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationM extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeWithPurchase(null, null, this);
    }

    public StepContinuationM(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
