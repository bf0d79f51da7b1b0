/*
 * Store for a linear flow step that serves a fixed TradeScreen state to Compose, forwards UI
 * actions to a CoroutineScopeHolder, and ends the flow by emitting a dismiss event and then
 * throwing. compose remembers a selector's result once per composition slot, while transform never
 * returns normally.
 */
package app.flow7;

import app.di2.OnboardingDiModule;

import app.feedback2.ActionContent;

import app.flow.FlowController;

import app.flow.transform.CoroutineScopeHolder;

import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;

import app.trade.ui.TradeScreen;

import androidx.compose.runtime.Composer;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowScreen implements ComposableStore {
    public final TradeScreen state;
    public final ViewModelState dispatcher;
    public final CoroutineScopeHolder binder;
    public final TradeScreen initialState;

    public FlowScreen(OnboardingDiModule onboardingState, ViewModelState viewModel, CoroutineScopeHolder uiBinder) {
        this.state = onboardingState;
        this.dispatcher = viewModel;
        this.binder = uiBinder;
        this.initialState = onboardingState;
    }

    @Override
    public final Object compose(Function1 selector, Composer composer, int changed) {
        // The replace group keeps the remembered slot for this call site stable across
        // recompositions, and both paths reach endReplaceGroup.
        composer.startReplaceGroup(1966089846);
        Object result = composer.rememberedValue();
        // The selector runs only when the stored value equals androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the stored value is
        // returned and state is not read again.
        if (result == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            result = selector.invoke(state);
            composer.updateRememberedValue(result);
        }
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public final Object transform(FlowController flowController, Object obj, ContinuationImpl continuation) {
        // The event carries the transform's input value and the FlowDestination KClass, with null
        // as its third argument.
        dispatcher.events.emit(new FlowDismiss(obj, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlowDestination.class), null));
        // This is always thrown after the emit, so callers of transform see the end of the linear
        // flow as an exception rather than a return value.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent event) {
        binder.handle(event);
    }

    @Override
    public final TradeScreen getState() {
        // initialState is the same object that the constructor assigns to state.
        return initialState;
    }
}
