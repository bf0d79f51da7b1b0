/*
 * Holds the store and result across a suspension of awaitAccountResult. On resume it stores the
 * result, sets the top bit of resumeFlags and re-enters with two nulls and itself.
 */
package app.onboarding3;

import app.state2.DelegatingStore;

public final class ValidateStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelegatingStore state;
    public Object result;
    public int resumeFlags;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return OnboardingFlowKt.awaitAccountResult(null, null, this);
    }

    public ValidateStepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
