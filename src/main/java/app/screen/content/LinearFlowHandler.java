/*
 * Backs a linear screen flow with a fixed state object, a result bus and a message channel.
 * rememberState builds state from the initial TradeScreen once per composition position and
 * returns the remembered value after that. showMessage forwards content to the coroutine scope
 * holder. finish publishes a FlowDismiss that carries the result and the TradersFlowResultObject
 * class, then ends the flow by throwing LinearFlowFinishException. The same TradersComponent
 * serves as both the initial and the current state.
 */
package app.screen.content;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import app.flow.FlowController;

import app.flow.transform.CoroutineScopeHolder;

import app.di6.TradersComponent;

import app.state2.ComposableStore;

import app.state2.FlowDismiss;

import app.state2.ViewModelState;

import androidx.compose.runtime.Composer;

import app.trade.ui.TradeScreen;

import app.feedback2.ActionContent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinearFlowHandler implements ComposableStore {
    public final CoroutineScopeHolder handler;
    public final TradeScreen initialState;
    public final ViewModelState bus;
    public final TradeScreen currentState;

    public LinearFlowHandler(TradersComponent tradersComponent, ViewModelState eventBus, CoroutineScopeHolder coroutineScopeProvider) {
        this.initialState = tradersComponent;
        this.bus = eventBus;
        this.handler = coroutineScopeProvider;
        this.currentState = tradersComponent;
    }

    @Override
    public final Object rememberState(Function1 function1, Composer composer, int i2) {
        composer.startReplaceGroup(1966089846);
        Object objO = composer.rememberedValue();
        // The factory runs only when the slot is empty, which is the first composition here; later
        // calls return the stored value even if a different function1 is passed.
        if (objO == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            objO = function1.invoke(this.initialState);
            composer.updateRememberedValue(objO);
        }
        composer.end(false);
        return objO;
    }

    @Override
    public final void showMessage(ActionContent actionContent) {
        this.handler.send(actionContent);
    }

    @Override
    public final Object finish(FlowController flowController, Object obj, ContinuationImpl continuation) {
        this.bus.results.publish(new FlowDismiss(obj, Reflection.getOrCreateKotlinClass(TradersFlowResultObject.class), null));
        // Never returns normally: the thrown exception unwinds the caller's flow, so the result
        // must be published on the line before it. The same shared instance is thrown every time.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final TradeScreen getCurrentState() {
        return this.currentState;
    }
}
