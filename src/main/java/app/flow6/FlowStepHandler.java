/*
 * Backs one step of a linear flow with a trade screen, an event channel and an error handler. The
 * constructor stores the same screen object as both factory and stepFactory, so getState returns
 * the object that compose feeds to the picker. transform ends the flow by queuing a dismiss event
 * and then throwing, so it never returns a value. observe forwards content straight to the error
 * handler.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.flow.transform.CoroutineScopeHolder;
import kotlin.jvm.internal.Reflection;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import androidx.compose.runtime.Composer;
import app.trade.screen.TradeScreenImpl;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class FlowStepHandler implements ComposableStore {
    public final CoroutineScopeHolder errorHandler;
    public final TradeScreen factory;
    public final ViewModelState navigator;
    public final TradeScreen stepFactory;

    @Override
    public final TradeScreen getState() {
        return this.stepFactory;
    }

    @Override
    public final Object compose(Function1 picker, Composer $composer, int $changed) {
        // The picker runs only when nothing has been remembered yet. Later recompositions return
        // the stored value, even if a different picker is passed in.
        $composer.startReplaceGroup(1966089846);
        Object rememberedValue = $composer.rememberedValue();
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = picker.invoke(this.factory);
            $composer.updateRememberedValue(rememberedValue);
        }
        $composer.end(false);
        return rememberedValue;
    }

    @Override
    public final Object transform(FlowController navigator, Object action, ContinuationImpl $completion) {
        this.navigator.events.send(new FlowDismiss(action, Reflection.getKotlinClass(FlowFinishStep.class), null));
        // The exception follows the send on every call, so callers receive this exception rather
        // than a result.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent actionContent) {
        this.errorHandler.handle(actionContent);
    }

    public FlowStepHandler(TradeScreenImpl factory, ViewModelState navigator, CoroutineScopeHolder errorHandler) {
        this.factory = factory;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
        this.stepFactory = factory;
    }
}
