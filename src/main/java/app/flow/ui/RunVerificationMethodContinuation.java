/*
 * Resume point for the suspending VerificationFlowKt.runVerificationMethod, with a boolean flag
 * field; invokeSuspend records the resumed value and calls it again with null, null, false and
 * itself.
 */
package app.flow.ui;

import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

public final class RunVerificationMethodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public boolean flag;
    public Object result;
    public int resultState;

    public RunVerificationMethodContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // OR-ing Integer.MIN_VALUE sets only the top bit, leaving the low bits intact.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.runVerificationMethod(null, null, false, this);
    }
}
