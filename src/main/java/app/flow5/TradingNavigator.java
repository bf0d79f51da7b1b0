/*
 * A flow step that holds a fixed AppComponent2 as its trading state, remembers values derived from
 * it in composition, and ends the flow on transform. transform posts a FlowDismiss to the
 * ViewModelState events and then throws LinearFlowFinishException. observe forwards external
 * actions to the CoroutineScopeHolder.
 */
package app.flow5;

import app.di7.AppComponent2;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.flow.transform.CoroutineScopeHolder;
import app.session.ExitAction;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class TradingNavigator implements ComposableStore {
    /**
     * initialState and state are set to the same object and never change, so getState and compose
     * see one value.
     */
    public final AppComponent2 initialState;
    public final ViewModelState navigator;
    public final CoroutineScopeHolder scope;
    public final AppComponent2 state;

    public TradingNavigator(AppComponent2 tradingState, ViewModelState flowController, CoroutineScopeHolder coroutineScopeHolder) {
        this.initialState = tradingState;
        this.navigator = flowController;
        this.scope = coroutineScopeHolder;
        this.state = tradingState;
    }

    @Override
    public final TradeScreen getState() {
        return this.state;
    }

    @Override
    public final Object compose(Function1 function1, c2.n_2 composer, int i) {
        composer.d0(1966089846);
        Object remembered = composer.O();
        // function1 runs only when the value read back equals androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored value
        // is returned without calling it.
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = function1.invoke(this.initialState);
            composer.o0(remembered);
        }
        // Runs whether or not function1 was called.
        composer.q(false);
        return remembered;
    }

    @Override
    public final Object transform(FlowController flowController, Object obj, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.navigator.events.f(new FlowDismiss(obj, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExitAction.class), null));
        // transform never returns normally, so the dismissal has to be posted before the throw;
        // nothing after the throw runs.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent externalAction) {
        // No work happens here; the scope holder decides what to do with the action.
        this.scope.handle(externalAction);
    }
}
