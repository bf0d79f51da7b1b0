/*
 * Suspend lambda over a login state and a payload that returns an updated state. invoke creates a
 * fresh instance holding the state and returns its invokeSuspend result directly. Both variants
 * first rethrow any failure carried by the incoming result. Variant 0 copies the state with an
 * empty string as its first value. Any other variant puts the result of v_2.a0 on the current
 * pinCode there instead.
 */
package app.login;

import kotlin.Unit;
import kotlin.text.v_2;

import functions.ComposableContent;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetCoroutine extends SuspendLambda implements ComposableContent {
    public final int variant;
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it.
     */
    public LoginViewState state;

    public ResetCoroutine(int arity, Continuation continuation, int i) {
        super(arity, continuation);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object viewState, Object payload, Object continuation) {
        switch (this.variant) {
            case 0:
                // The payload is ignored, and the fresh instance always gets arity 3, whatever
                // arity this instance was built with.
                ResetCoroutine resetCoroutine = new ResetCoroutine(3, (Continuation) continuation, 0);
                resetCoroutine.state = (LoginViewState) viewState;
                return resetCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ResetCoroutine resetCoroutine2 = new ResetCoroutine(3, (Continuation) continuation, 1);
                resetCoroutine2.state = (LoginViewState) viewState;
                return resetCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoginViewState updated;
        int i = this.variant;
        LoginViewState loginViewState = this.state;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Copies with an empty string as the first value and fixed flags.
                updated = LoginViewState.copy(loginViewState, "", false, false, false, 6);
                return updated;
            default:
                ResultUtils.throwOnFailure(result);
                // Passes 1 and the current pinCode to v_2.a0 and puts the result first in the
                // copy.
                updated = LoginViewState.copy(loginViewState, v_2.a0(1, loginViewState.pinCode), false, false, false, 14);
                return updated;
        }
    }
}
