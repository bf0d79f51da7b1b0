/*
 * Runs the action for one auth navigation intent, chosen by stage. Stage 0 reports a login visit
 * and sets the Login mode. Stage 1 reports a registration visit and sets the Register mode. Any
 * other stage opens the support menu item through the navigator. invoke receives the two states,
 * the intent's Unit and a continuation, builds a copy bound to that continuation, and runs
 * invokeSuspend on it at once.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.QuadFunction;
import app.menu.SupportMenuItem;
import kotlin.Unit;
import onboarding.VisitLoginEvent;
import onboarding.VisitRegistrationEvent;

public final class NavigationSuspendLambda extends SuspendLambda implements QuadFunction {
    /**
     * Fixed when the lambda is built: 0, 1 or 2 in AuthComponent.
     */
    public final int stage;
    public final AuthComponent component;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int stage = this.stage;
        AuthState state = (AuthState) obj;
        AuthState state2 = (AuthState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (stage) {
            case 0:
                // AuthComponent builds the stored instance with a null continuation, so each call
                // makes a copy with the caller's continuation and the same stage.
                return new NavigationSuspendLambda(this.component, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new NavigationSuspendLambda(this.component, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigationSuspendLambda(this.component, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            case 0:
                // A failed resume result is rethrown here, before any event is sent or any mode
                // changes.
                ResultUtils.throwOnFailure(obj);
                this.component.authApi.handleEvent(VisitLoginEvent.LOGIN);
                // The event is sent before the mode changes, so the visit is reported even if
                // setMode throws.
                this.component.setMode(AuthMode.Login);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                this.component.authApi.handleEvent(VisitRegistrationEvent.REGISTRATION);
                this.component.setMode(AuthMode.Register);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                // This stage leaves the mode unchanged and only forwards the support item to the
                // navigator.
                this.component.navigator.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public NavigationSuspendLambda(AuthComponent authComponent, Continuation continuation, int i) {
        // Arity 4 matches the four arguments of QuadFunction.invoke.
        super(4, continuation);
        this.stage = i;
        this.component = authComponent;
    }
}
