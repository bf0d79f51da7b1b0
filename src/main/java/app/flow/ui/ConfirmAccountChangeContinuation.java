/*
 * Resume point for the suspending VerificationFlowKt.confirmAccountChange: invokeSuspend records
 * the resumed value and calls that function again with two nulls and itself.
 */
package app.flow.ui;

import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

public final class ConfirmAccountChangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public Object result;
    public int resultState;

    public ConfirmAccountChangeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so the low bits of resultState survive.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.confirmAccountChange(null, null, this);
    }
}
