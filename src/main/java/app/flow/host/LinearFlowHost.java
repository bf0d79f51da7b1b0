/*
 * Adapts a component to the store interface. compose caches one value derived from the component
 * in the composer's slot table. transform sends a FlowDismiss tagged with MetaTraderOption on the
 * view model's event channel and then ends the flow by throwing. observe forwards actions to the
 * scope holder. The same constructor argument backs both getState and the input to compose.
 */
package app.flow.host;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.di.GoogleAuthenticatorComponent;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.flow.transform.CoroutineScopeHolder;
import kotlin.jvm.internal.Reflection;
import app.runtime.Composer;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class LinearFlowHost implements ComposableStore {
    public final TradeScreen stateAccessor;
    public final ViewModelState eventSink;
    public final CoroutineScopeHolder errorHandler;
    public final TradeScreen stateHolder;

    public LinearFlowHost(GoogleAuthenticatorComponent state, ViewModelState eventSink, CoroutineScopeHolder errorHandler) {
        this.stateAccessor = state;
        this.eventSink = eventSink;
        this.errorHandler = errorHandler;
        this.stateHolder = state;
    }

    @Override public final TradeScreen getState() {
        return this.stateHolder;
    }

    /**
     * The transform runs only when the slot is empty, so later recompositions return the cached
     * value even if a different transform is passed; change is not read.
     */
    @Override public final Object compose(Function1 transform, Composer composer, int change) {
        composer.startReplaceableGroup(1966089846);
        Object slot = composer.nextSlot();
        if (slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            slot = transform.invoke(this.stateAccessor);
            composer.updateValue(slot);
        }
        composer.endGroup(false);
        return slot;
    }

    @Override public final Object transform(FlowController controller, Object result, ContinuationImpl completion) {
        FlowDismiss globalEvent = new FlowDismiss(result, Reflection.kotlinClass(MetaTraderOption.class), null);
        this.eventSink.events.send(globalEvent);
        // Never returns normally; the send happens before the throw, so the event goes out even
        // though the caller sees LinearFlowFinishException.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override public final void observe(ActionContent action) {
        this.errorHandler.observe(action);
    }
}
