/*
 * Adapts a DefaultTradeScreen to the ComposableStore contract. The same screen serves as both the
 * current and the initial state. compose derives a value from that screen once per composition
 * slot. transform ends the linear flow, and observe forwards initiator events to the scope holder.
 */
package app.flow3;

import androidx.compose.runtime.Composer;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import flow.FlowStep;

import initiators.InitiatorInfo;

import kotlin.jvm.functions.Function1;

import app.flow.transform.CoroutineScopeHolder;

import app.trade.ui.TradeScreen;

import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;

import trade.DefaultTradeScreen;

public final class ActionHandler implements ComposableStore {
    public final TradeScreen state;
    public final TradeScreen initial;
    public final ViewModelState host;
    public final CoroutineScopeHolder events;

    /**
     * The one trade object fills both state and initial, so getState and compose always see the
     * same instance.
     */
    public ActionHandler(DefaultTradeScreen trade, ViewModelState host, CoroutineScopeHolder events) {
        this.state = trade;
        this.initial = trade;
        this.host = host;
        this.events = events;
    }

    @Override
    public final TradeScreen getState() {
        return this.state;
    }

    @Override
    public final Object compose(Function1 transform, Composer composer, int changed) {
        // The value is computed from initial only when the slot holds the Empty marker, that is,
        // on first composition. Later recompositions return the stored value, even if a different
        // transform is passed.
        composer.startReplaceGroup(1966089846);
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            objRememberedValue = transform.invoke(this.initial);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        return objRememberedValue;
    }

    @Override
    public final Object transform(FlowStep step, Object result, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        // A FlowDismiss carrying the result and the BarcodeAnalyzer class goes to host.events.f
        // first. The throw that follows means this method never returns normally.
        this.host.events.f(new FlowDismiss(result, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BarcodeAnalyzer.class), null));
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(InitiatorInfo event) {
        this.events.handle(event);
    }
}
