/*
 * Holds the resume state for FlowKt.routeByStatus, with an AuthKey form slot and a receiver slot.
 * Resuming saves the value, ORs Integer.MIN_VALUE into stateBits and calls routeByStatus with two
 * nulls and this object.
 */
package app.flow3;

import app.auth.keys.AuthKey;

import app.state2.DelegatingStore;

public final class StepContinuationR extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthKey form;
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeByStatus(null, null, this);
    }

    public StepContinuationR(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
