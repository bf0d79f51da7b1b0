/*
 * Resume point for the suspending VerificationFlowKt.runSecondFactorSetup: invokeSuspend records
 * the resumed value and calls that function again with two nulls and itself.
 */
package app.flow.ui;

import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

public final class RunSecondFactorSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public Object result;
    public int resultState;

    public RunSecondFactorSetupContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // OR-ing Integer.MIN_VALUE sets only the top bit, leaving the low bits intact.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.runSecondFactorSetup(null, null, this);
    }
}
