/*
 * Suspend lambdas that PinPresenter attaches as pendingState handlers for the deleteDigit,
 * allowBiometrics and denyBiometrics intents. invoke takes the state, previous value, payload and
 * completion, creates a fresh instance of the same kind bound to that completion, and runs its
 * body at once; no branch of the body suspends, so each returns Unit directly.
 */
package app.pin;

import app.auth4.AuthViewModel;
import app.coroutine.state.Coroutines;
import app.ui2.ActionSender;

import kotlin.Unit;

import functions.QuadFunction;

import failure.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScreenEffectCoroutine extends SuspendLambda implements QuadFunction {
    public final int kind;
    public final PinPresenter presenter;

    public ScreenEffectCoroutine(PinPresenter pinPresenter, Continuation continuation, int i) {
        // Arity 4 matches invoke's three inputs plus the completion.
        super(4, continuation);
        this.kind = i;
        this.presenter = pinPresenter;
    }

    public final Object invoke(Object state, Object previous, Object unit, Object completion) {
        Continuation continuation = (Continuation) completion;
        switch (this.kind) {
            case 0:
                // A new instance per call keeps separate invocations from sharing coroutine state.
                return new ScreenEffectCoroutine(this.presenter, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ScreenEffectCoroutine(this.presenter, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new ScreenEffectCoroutine(this.presenter, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        PinPresenter pinPresenter = this.presenter;
        switch (i) {
            case 0:
                // throwOnFailure rethrows if the resumed value is a failure; kind 0 then launches
                // PinEffectCoroutine kind 0 without waiting for it.
                ResultUtils.throwOnFailure(result);
                Coroutines.launch(pinPresenter.scope, null, null, new PinEffectCoroutine(pinPresenter, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                // Kind 1, for allowBiometrics, refreshes the Google sign-in action, whose outcome
                // reaches SetupHandler kind 1 or ErrorHandler kind 1 through the binding in
                // PinPresenter.
                ActionSender.refresh(pinPresenter.deps.googleSignIn, null, 3);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                // The default branch, used for denyBiometrics and any other kind, refreshes
                // verified and notice, which PinPresenter watches as a combined pair.
                AuthViewModel authViewModel = pinPresenter.deps;
                ActionSender.refresh(authViewModel.verified, null, 3);
                ActionSender.refresh(authViewModel.notice, null, 3);
                return Unit.INSTANCE;
        }
    }
}
