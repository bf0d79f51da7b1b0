/*
 * Adapts a TradeScreen to the ComposableStore contract for the profitability flow. getState
 * returns the screen. compose derives a value from the screen once and remembers it in the
 * composer. transform ends the flow, and observe hands actions to the coroutine scope holder.
 * screen and state hold the same object.
 */
package profitability;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import app.task.ComposerEmpty;

import compose.UiComposer;

import coroutines.ContinuationFrame;

import app.feedback2.ActionContent;

import app.flow.FlowController;

import kotlin.jvm.functions.Function1;

import app.state2.ComposableStore;

import app.state2.FlowDismiss;

import app.state2.ViewModelState;

import reflect.ClassReflection;

import app.flow.transform.CoroutineScopeHolder;

import screens.FlowScreen;

import tradeflow.TradeScreen;

public final class LinearFlowAdapter implements ComposableStore {
    public final FlowScreen screen;
    public final ViewModelState viewModelState;
    public final CoroutineScopeHolder scopeHolder;
    public final FlowScreen state;

    public LinearFlowAdapter(final TradeScreen viewModel, final ViewModelState viewModelState, final CoroutineScopeHolder scopeHolder) {
        this.screen = viewModel;
        this.viewModelState = viewModelState;
        this.scopeHolder = scopeHolder;
        this.state = viewModel;
    }

    @Override
    public final FlowScreen getState() {
        return this.state;
    }

    @Override
    public final Object compose(final Function1 function1, final UiComposer composer, final int n) {
        composer.startGroup(1966089846);
        Object o = composer.rememberedValue();
        // ComposerEmpty marks an unset slot, so function1 runs only on the first composition.
        // Later recompositions reuse the stored value even if function1 changes.
        if (o == ComposerEmpty.INSTANCE) {
            o = function1.invoke(this.screen);
            composer.updateRememberedValue(o);
        }
        composer.endGroup(false);
        return o;
    }

    @Override
    public final Object transform(final FlowController flowController, final Object o, final ContinuationFrame continuation) {
        // Sends a FlowDismiss carrying the result and the ProfitabilityFlow class before leaving.
        // The throw that follows means transform never returns normally; LinearFlowFinishException
        // unwinds the caller.
        this.viewModelState.effects.send(new FlowDismiss(o, ClassReflection.kotlinClassOf(ProfitabilityFlow.class), null));
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(final ActionContent actionContent) {
        // Actions are attached to the scope holder given at construction rather than run here.
        this.scopeHolder.attach(actionContent);
    }
}
