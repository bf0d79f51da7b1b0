/*
 * Store that exposes one screen object as its state, caches a value derived from it during
 * composition, and ends a flow step by posting a dismiss event and then throwing. stateHolder and
 * currentState hold the same constructor argument.
 */
package app.ui.compose3;

import app.di.ChangeLocaleComponent;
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

public final class FlowNavigator implements ComposableStore {
    public final TradeScreen stateHolder;
    public final ViewModelState eventSink;
    public final CoroutineScopeHolder callbacks;
    public final TradeScreen currentState;

    /**
     * The component is assigned to TradeScreen fields, so ChangeLocaleComponent must be a
     * TradeScreen type for this to compile.
     */
    public FlowNavigator(ChangeLocaleComponent stateHolder,
                         ViewModelState eventSink,
                         CoroutineScopeHolder callbacks) {
        this.stateHolder = stateHolder;
        this.eventSink = eventSink;
        this.callbacks = callbacks;
        this.currentState = stateHolder;
    }

    @Override
    public final TradeScreen getState() {
        return this.currentState;
    }

    @Override
    public final Object compose(Function1 function, Composer composer, int i) {
        // Closed by endReplaceGroup on every path, since compose has no early return; the numeric
        // key identifies this group.
        composer.startReplaceGroup(1966089846);
        Object localObject = composer.rememberedValue();
        // function runs only when O() yields androidx.compose.runtime.Composer.Companion.getEmpty(). Any other stored object is returned as is,
        // without calling function.
        if (localObject == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            localObject = function.invoke(stateHolder);

            // Stored so later compositions skip function; a null result is kept too, because null
            // differs from the empty marker.
            composer.updateRememberedValue(localObject);
        }
        composer.endReplaceGroup();

        return localObject;
    }

    @Override
    public final Object transform(FlowController controller, Object input, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // Posted before the throw; in the reverse order the event would never be sent.
        eventSink.events.post(new FlowDismiss(input, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DismissReason.class), null));

        // transform never returns normally; callers always receive the shared INSTANCE.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent callback) {
        callbacks.handle(callback);
    }
}
