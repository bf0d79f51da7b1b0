/*
 * Resume point for the suspending VerificationFlowKt.changePinFlow, which also holds a
 * SecurityIntent field beside the store; invokeSuspend records the resumed value and calls
 * changePinFlow again with null and itself.
 */
package app.flow.ui;

import app.profile.biometry.SecurityIntent;
import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

public final class ChangePinFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public SecurityIntent intent;
    public Object result;
    public int resultState;

    public ChangePinFlowContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so the low bits of resultState survive.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.changePinFlow(null, this);
    }
}
