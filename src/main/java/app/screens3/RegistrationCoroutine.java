/*
 * Suspend lambda that RegistrationFeature uses as an effect. Mode 0 is attached to the
 * cancelRegistration intent flow and shows an OTP screen; mode 1 is attached to the
 * skipRegistration flow and shows an interrupt dialog. invoke builds a fresh instance of the same
 * mode bound to the caller's continuation and runs invokeSuspend on it at once, so each emission
 * shows a new screen. The OTP screen carries a RegistrationCallback of branch 1, which dispatches
 * SkipRegistrationIntent. The dialog carries one of branch 2, which dispatches
 * CancelRegistrationIntent.
 */
package app.screens3;

import kotlin.Unit;

import app.otp.OtpScreenContent;

import kotlin.ResultKt;

import app.dialogs.InterruptDialogs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function4;

public final class RegistrationCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int mode;
    public final RegistrationFeature feature;

    public RegistrationCoroutine(RegistrationFeature feature, Continuation completion, int mode) {
        super(4, completion);
        this.mode = mode;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int mode = this.mode;
        ViewState state = (ViewState) p1;
        ViewState viewState = (ViewState) p2;
        Unit unit = (Unit) p3;
        Continuation continuation = (Continuation) p4;
        switch (mode) {
            case 0:
                // The new instance keeps this feature and mode but takes the incoming
                // continuation. Unit is returned instead of a suspension marker, so the effect
                // finishes within this call.
                RegistrationCoroutine coroutine = new RegistrationCoroutine(feature, continuation, 0);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            default:
                RegistrationCoroutine coroutine2 = new RegistrationCoroutine(feature, continuation, 1);
                Unit result2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        RegistrationFeature feature = this.feature;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Kotlin Result, before any screen is
                // shown.
                ResultKt.throwOnFailure(obj);
                RegistrationCallback registrationCallback = new RegistrationCallback(feature, 1);
                feature.show(new OtpScreenContent(true, registrationCallback, 1));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RegistrationCallback registrationCallback2 = new RegistrationCallback(feature, 2);
                feature.show(InterruptDialogs.createInterruptDialog(registrationCallback2));
                return Unit.INSTANCE;
        }
    }
}
