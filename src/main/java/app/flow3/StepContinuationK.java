package app.flow3;

import pincode.OtpForm;

import app.state2.DelegatingStore;

public final class StepContinuationK extends x70.c_2 {
    public OtpForm form;
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // runFlow's own result is passed straight back to the caller.
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.runFlow(null, this);
    }

    public StepContinuationK(v70.a_2 continuation) {
        super(continuation);
    }
}
