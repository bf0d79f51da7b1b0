/*
 * Suspend lambda used by RegistrationFeature for back navigation and demo mode; both labels set
 * the feature's step to RegistrationStep.Generic and finish without suspending.
 */
package payment.ui;

import kotlin.Unit;

import progress.RegistrationStep;

import kotlin.ResultKt;

import e80.Function4;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendGenericEventLambda extends SuspendLambda implements Function4 {
    public final int label;
    public final RegistrationFeature feature;

    public SendGenericEventLambda(RegistrationFeature feature, Continuation continuation, int label) {
        super(4, continuation);
        this.label = label;
        this.feature = feature;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch(this.label) {
            case 0:
                return new SendGenericEventLambda(this.feature, (Continuation) p4, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new SendGenericEventLambda(this.feature, (Continuation) p4, 1).invokeSuspend(Unit.INSTANCE);
        }

    }
    @Override
    public final Object invokeSuspend(Object p0) {
        switch(this.label) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in is rethrown before the step changes.
                ResultKt.throwOnFailure(p0);
                this.feature.setStep(RegistrationStep.Generic);
                return Unit.INSTANCE;
            default:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                this.feature.setStep(RegistrationStep.Generic);
                return Unit.INSTANCE;
        }

    }
}
