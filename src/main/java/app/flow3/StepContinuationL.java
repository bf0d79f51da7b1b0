package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationL extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is returned as is, whether a value or COROUTINE_SUSPENDED.
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeLogin(null, this);
    }

    public StepContinuationL(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
