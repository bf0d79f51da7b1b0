/*
 * Holds the resume state for FlowKt.onLoginComplete. A resume stores the incoming value in result,
 * ORs Integer.MIN_VALUE into stateBits so the low bits survive, and calls onLoginComplete with
 * null and this object.
 */
package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationP extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is returned as-is, whether it suspended or completed.
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.onLoginComplete(null, this);
    }

    public StepContinuationP(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
