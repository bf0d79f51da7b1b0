/*
 * Holds the resume state for FlowKt.runFlow, with form and receiver slots. Resuming stores the
 * value, ORs Integer.MIN_VALUE into stateBits and re-enters runFlow with null and this object.
 */
package app.flow3;

import pincode.OtpForm;

import app.state2.DelegatingStore;

public final class StepContinuationK extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OtpForm form;
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.runFlow(null, this);
    }

    public StepContinuationK(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
