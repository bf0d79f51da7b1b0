package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationJ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is returned as-is; it is COROUTINE_SUSPENDED only when the call suspends.
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.routeFirstScreen(null, this);
    }

    public StepContinuationJ(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
