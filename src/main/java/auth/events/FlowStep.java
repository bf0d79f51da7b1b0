/*
 * Implements a ComposableStore whose state is the OtpModule given at construction. compose derives
 * a value from that state through function1, transform posts a FlowDismiss carrying its input to
 * the navigator's events and then ends the flow by throwing, and observe hands action content to
 * the scope holder.
 */
package auth.events;

import app.task.n_2;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import f80.j0_2;

import app.flow.FlowController;

import app.flow.transform.CoroutineScopeHolder;

import app.di4.OtpModule;

import app.state2.ComposableStore;

import app.state2.FlowDismiss;

import app.state2.ViewModelState;

import app.trade.ui.TradeScreen;

import app.feedback2.ActionContent;

import kotlin.jvm.functions.Function1;

public final class FlowStep implements ComposableStore {

    public final ViewModelState navigator;
    public final CoroutineScopeHolder scope;
    public final TradeScreen initialState;
    public final TradeScreen state;

    public FlowStep(OtpModule otpModule, ViewModelState navController, CoroutineScopeHolder scope) {
        this.navigator = navController;
        this.scope = scope;

        // Both fields hold the same OtpModule instance, so getState returns exactly what compose
        // feeds to function1.
        this.initialState = otpModule;
        this.state = otpModule;
    }

    @Override
    public final TradeScreen getState() {
        return state;
    }

    @Override
    public final Object compose(Function1 function1, n_2 composer, int i) {
        composer.d0(1966089846);
        Object value = composer.O();
        // function1 runs only when the value read from the composer is the c2.j_2.a marker; any
        // other value is returned as it is, without recomputing.
        if (value == c2.j_2.a) {
            value = function1.invoke(initialState);
            composer.o0(value);
        }
        composer.q(false);
        return value;
    }

    @Override
    public final Object transform(FlowController flowController, Object input, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        navigator.events.f(new FlowDismiss(input, j0_2.b(FlowScreenProvider.class), null));
        // transform never returns normally: every call posts the dismissal first and then throws,
        // so callers must treat LinearFlowFinishException as the end of the flow.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent content) {
        scope.handle(content);
    }
}
