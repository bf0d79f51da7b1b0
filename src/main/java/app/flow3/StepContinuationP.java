package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationP extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The call's result is dropped; this always reports COROUTINE_SUSPENDED.
        this.stateBits |= Integer.MIN_VALUE;
        FlowKt.onLoginComplete(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public StepContinuationP(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
