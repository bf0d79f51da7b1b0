package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationP extends x70.c_2 {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is dropped; this always reports COROUTINE_SUSPENDED.
        this.stateBits |= Integer.MIN_VALUE;
        FlowKt.onLoginComplete(null, this);
        return w70.a_2.COROUTINE_SUSPENDED;
    }

    public StepContinuationP(v70.a_2 continuation) {
        super(continuation);
    }
}
