/*
 * Saves the store and a Function2 across a suspension of awaitPermissionResult. On resume it
 * records the result, sets the sign bit of resumeFlags and re-enters with two nulls and itself.
 */
package app.onboarding3;

import app.state2.DelegatingStore;

import kotlin.jvm.functions.Function2;

public final class ResumeStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelegatingStore state;
    public Function2 content;
    public Object result;
    public int resumeFlags;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return OnboardingFlowKt.awaitPermissionResult(null, null, this);
    }

    public ResumeStepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
