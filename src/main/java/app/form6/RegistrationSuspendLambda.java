/*
 * Suspend handler run for the registration intents, where kind 0 handles cancel and kind 1 handles
 * skip, matching the order in which RegistrationFeature attaches them. invoke creates a fresh copy
 * bound to the continuation in its fourth argument and runs it with Unit, ignoring the other three
 * arguments. invokeSuspend never sends a result itself: it opens a dialog whose confirm action is
 * an IntentDispatchLambda of the same kind.
 */
package app.form6;

import app.dialogs.InterruptDialogs;

import kotlin.Unit;

import app.otp.OtpScreenContent;

public final class RegistrationSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final RegistrationFeature feature;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return new RegistrationSuspendLambda(this.feature, (kotlin.coroutines.Continuation) obj4, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new RegistrationSuspendLambda(this.feature, (kotlin.coroutines.Continuation) obj4, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    public RegistrationSuspendLambda(RegistrationFeature registrationFeature, kotlin.coroutines.Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.feature = registrationFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RegistrationFeature feature = this.feature;
        switch (this.kind) {
            case 0:
                // Cancelling asks for confirmation before the result is sent
                IntentDispatchLambda confirm = new IntentDispatchLambda(feature, 0);
                feature.showDialog(new OtpScreenContent(true, confirm, 1));
                return Unit.INSTANCE;
            default:
                // Skip uses InterruptDialogs.createInterruptDialog instead of OtpScreenContent;
                // its kind 1 callback sends SkipRegistrationResult.
                feature.showDialog(InterruptDialogs.createInterruptDialog(new IntentDispatchLambda(feature, 1)));
                return Unit.INSTANCE;
        }
    }
}
