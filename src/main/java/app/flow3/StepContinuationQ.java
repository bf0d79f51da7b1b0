/*
 * Holds the resume state for FlowKt.routeAccountCheck. Resuming saves the value, sets the top bit
 * of stateBits, keeps the lower bits, and re-enters routeAccountCheck with null and itself.
 */
package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationQ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeAccountCheck(null, this);
    }

    public StepContinuationQ(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
