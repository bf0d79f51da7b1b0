/*
 * Keeps the store and an enabled flag across a suspension of awaitRegistrationResult. Resuming
 * stores the result, sets the top bit of resumeFlags and calls back in with null, false and
 * itself.
 */
package app.onboarding3;

import app.state2.DelegatingStore;

public final class EnableStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelegatingStore state;
    public boolean enabled;
    public Object result;
    public int resumeFlags;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return OnboardingFlowKt.awaitRegistrationResult(null, false, this);
    }

    public EnableStepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
