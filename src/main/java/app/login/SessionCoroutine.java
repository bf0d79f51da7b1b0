/*
 * Suspend lambda, created anew on each call, that runs one session step on the PinComponent and
 * returns Unit after rethrowing any failure carried by the resumed result. Variant 0 calls
 * proceed, and variant 1 shows the sideEffectHandler dialog from SessionScreens. Any other variant
 * resets the dependencies and then sends ResetSession. invoke ignores its three value arguments
 * and runs the fresh instance immediately.
 */
package app.login;

import kotlin.Unit;

import functions.QuadFunction;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionCoroutine extends SuspendLambda implements QuadFunction {
    public final int variant;
    public final PinComponent component;

    public SessionCoroutine(PinComponent pinComponent, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.component = pinComponent;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object payload, Object continuation) {
        switch (this.variant) {
            case 0:
                // All three value arguments are dropped; only the component and the continuation
                // reach the new instance.
                return new SessionCoroutine(this.component, (Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SessionCoroutine(this.component, (Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new SessionCoroutine(this.component, (Continuation) continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PinComponent pinComponent = this.component;
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure(result);
                pinComponent.proceed();
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                pinComponent.showDialog(SessionScreens.sideEffectHandler);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                // Resets the dependencies before announcing ResetSession, so the event is sent
                // only after the reset call has returned.
                pinComponent.dependencies.reset();
                pinComponent.sendEvent(SessionEvent.ResetSession);
                return Unit.INSTANCE;
        }
    }
}
