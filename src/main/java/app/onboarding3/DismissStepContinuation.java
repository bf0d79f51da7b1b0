/*
 * Holds the store and result across a suspension of awaitPhoneResult. On resume it saves the
 * result, sets the sign bit of resumeFlags and re-enters awaitPhoneResult with null and itself.
 */
package app.onboarding3;

import app.state2.DelegatingStore;

public final class DismissStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelegatingStore state;
    public Object result;
    public int resumeFlags;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return OnboardingFlowKt.awaitPhoneResult(null, this);
    }

    public DismissStepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
