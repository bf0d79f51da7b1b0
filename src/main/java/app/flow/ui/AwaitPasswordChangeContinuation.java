/*
 * Resume point for the suspending VerificationFlowKt.awaitPasswordChange: invokeSuspend records
 * the value it was resumed with and calls that function again, passing null and itself.
 */
package app.flow.ui;

import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

public final class AwaitPasswordChangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public Object result;
    public int resultState;

    public AwaitPasswordChangeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so the low bits of resultState survive.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.awaitPasswordChange(null, this);
    }
}
