/*
 * Suspend lambda taking three values plus a continuation. invoke builds a fresh coroutine instance
 * that carries the component and the first argument as a LoginViewState, runs its body at once and
 * returns Unit. The body rethrows any failure carried by the incoming result. When the state's
 * showFingerprintAuthAction is set, it then sends the dependencies' sign-in action through
 * ActionSender. Both variants run the same body.
 */
package app.login;

import app.ui2.ActionSender;

import kotlin.Unit;

import functions.QuadFunction;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OnFlagCoroutine extends SuspendLambda implements QuadFunction {
    /**
     * Variant 0 and any other value behave identically; the value is passed on to the instance
     * that invoke creates.
     */
    public final int variant;
    /**
     * invoke sets this before invokeSuspend runs; invokeSuspend reads it without a null check.
     */
    public LoginViewState state;
    public final PinComponent component;

    public OnFlagCoroutine(PinComponent pinComponent, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.component = pinComponent;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object payload, Object continuation) {
        switch (this.variant) {
            case 0:
                // The second and third arguments are ignored, and whatever invokeSuspend returns
                // is dropped in favour of Unit.
                OnFlagCoroutine onFlagCoroutine = new OnFlagCoroutine(this.component, (Continuation) continuation, 0);
                onFlagCoroutine.state = (LoginViewState) oldState;
                Unit unit = Unit.INSTANCE;
                onFlagCoroutine.invokeSuspend(unit);
                return unit;
            default:
                OnFlagCoroutine onFlagCoroutine2 = new OnFlagCoroutine(this.component, (Continuation) continuation, 1);
                onFlagCoroutine2.state = (LoginViewState) oldState;
                Unit unit2 = Unit.INSTANCE;
                onFlagCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        PinComponent pinComponent = this.component;
        switch (i) {
            case 0:
                // Rethrows the failure if the resumed result carries one, before the state is
                // read.
                ResultUtils.throwOnFailure(result);
                LoginViewState loginViewState = this.state;
                if (loginViewState.showFingerprintAuthAction) {
                    ActionSender.send(pinComponent.dependencies.facebookSignIn, null, 3);
                }
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                LoginViewState loginViewState2 = this.state;
                if (loginViewState2.showFingerprintAuthAction) {
                    ActionSender.send(pinComponent.dependencies.facebookSignIn, null, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
