/*
 * One step of a linear flow that exposes a TradeScreen as its state, caches a value composed from
 * that screen, and ends the flow on any action. transform posts a FlowDismiss to the view model's
 * events channel and then throws LinearFlowFinishException, while observe hands action content to
 * the coroutine scope holder.
 */
package app.flow.ui;

import app.di6.ProfileComponent;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.flow.transform.CoroutineScopeHolder;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;
import com.garmetor.core.ui.flow.LinearFlowFinishException;
import kotlin.jvm.functions.Function1;

public final class LinearFlowStep implements ComposableStore {
    public final TradeScreen screen;
    public final ViewModelState viewModelState;
    public final CoroutineScopeHolder coroutineScopeHolder;
    /**
     * Holds the same object as screen; both are set from the one constructor argument.
     */
    public final TradeScreen state;

    public LinearFlowStep(ProfileComponent state, ViewModelState viewModelState, CoroutineScopeHolder coroutineScopeHolder) {
        this.screen = state;
        this.viewModelState = viewModelState;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.state = state;
    }

    @Override
    public final TradeScreen getState() {
        return this.state;
    }

    @Override
    public final Object compose(Function1 effect, c2.n_2 composer, int i) {
        composer.d0(1966089846);
        // Computes the value once and remembers it across recompositions.
        Object value = composer.O();
        // effect runs only when the stored value is the sentinel androidx.compose.runtime.Composer.Companion.getEmpty(). Later calls return the
        // stored value without invoking effect.
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = effect.invoke(this.screen);
            composer.o0(value);
        }
        composer.q(false);
        return value;
    }

    /**
     * Never returns normally: whatever the action, it queues the dismiss event and then throws, so
     * callers must treat it as the end of this step.
     */
    @Override
    public final Object transform(FlowController flowController, Object action, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The dismiss event carries the action and the DismissReason class, and is sent before the
        // throw so it is queued even though the step ends.
        this.viewModelState.events.send(new FlowDismiss(action, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DismissReason.class), null));
        throw LinearFlowFinishException.INSTANCE;
    }

    /**
     * Forwards each ActionContent unchanged to the scope holder.
     */
    @Override
    public final void observe(ActionContent actionContent) {
        this.coroutineScopeHolder.accept(actionContent);
    }
}
