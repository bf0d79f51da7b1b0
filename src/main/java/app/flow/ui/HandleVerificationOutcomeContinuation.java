package app.flow.ui;

import app.auth.keys.AuthKey;
import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

/**
 * Keeps the owner, an AuthKey holder and the resumption result of handleVerificationOutcome
 * between suspensions.
 */
public final class HandleVerificationOutcomeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore owner;
    public AuthKey holder;
    public Object result;
    public int resultState;

    public HandleVerificationOutcomeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // The OR sets the sign bit and leaves the other bits of resultState unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return VerificationFlowKt.handleVerificationOutcome(null, null, this);
    }
}
