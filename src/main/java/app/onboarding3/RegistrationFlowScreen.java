/*
 * Store for the registration flow. getState returns the screen it was built with, and compose
 * remembers block's result for initialState in the composer slot. transform posts a FlowDismiss
 * carrying the new state and FlowDismissal's class to navigator.events, then throws
 * LinearFlowFinishException. observe forwards each action to router.
 */
package app.onboarding3;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import app.flow.FlowController;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;
import app.feedback2.ActionContent;
import app.flow.transform.CoroutineScopeHolder;

import kotlin.jvm.functions.Function1;

public final class RegistrationFlowScreen implements ComposableStore {

    public final TradeScreen initialState;
    public final ViewModelState navigator;
    public final CoroutineScopeHolder router;

    /**
     * Always equal to initialState, because it is final and set only in the constructor.
     */
    public final TradeScreen currentState;

    public RegistrationFlowScreen(TradeScreen initialState, ViewModelState navigator, CoroutineScopeHolder router) {
        this.initialState = initialState;
        this.navigator = navigator;
        this.router = router;
        this.currentState = initialState;
    }

    @Override
    public final TradeScreen getState() {
        return currentState;
    }

    @Override
    public final Object compose(Function1 block, c2.n_2 composer, int $changed) {
        composer.d0(1966089846);
        Object rememberedValue = composer.O();
        // block runs only when the slot read returns androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored value is
        // returned, so later calls with a different block reuse the first result.
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = block.invoke(initialState);
            composer.o0(rememberedValue);
        }
        composer.q(false);
        return rememberedValue;
    }

    // Publishes the dismissal result and ends the linear flow.
    @Override
    public final Object transform(FlowController flow, Object newState, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        navigator.events.f(new FlowDismiss(newState, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlowDismissal.class), null));
        // Always throws, so transform never returns normally; the dismissal event has already been
        // sent when callers see the exception.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent action) {
        // Forwards the action unchanged; no state in this store is updated.
        router.dispatch(action);
    }
}
