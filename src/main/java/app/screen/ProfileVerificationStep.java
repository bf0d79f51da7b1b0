/*
 * A flow step that holds one screen state and builds its view model from that state on first
 * composition. When transformed, it sends a dismissal tagged with ProfileFlowResult and then stops
 * the flow by throwing. Observed action content is forwarded to the CoroutineScopeHolder.
 */
package app.screen;

import app.flow.transform.CoroutineScopeHolder;
import app.di6.FinancesComponent;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class ProfileVerificationStep implements ComposableStore {
    public final TradeScreen currentStep;
    public final ViewModelState dispatcher;
    public final CoroutineScopeHolder lifecycle;
    public final TradeScreen startStep;

    public ProfileVerificationStep(FinancesComponent financesComponent, ViewModelState viewModelState, CoroutineScopeHolder coroutineScopeHolder) {
        // The same FinancesComponent becomes both startStep and currentStep, and neither field is
        // ever reassigned. So getState always returns the object that compose hands to the
        // factory.
        this.startStep = financesComponent;
        this.dispatcher = viewModelState;
        this.lifecycle = coroutineScopeHolder;
        this.currentStep = financesComponent;
    }

    @Override
    public final Object compose(Function1 viewModelFactory, c2.n_2 composer, int i) {
        composer.d0(1966089846);
        // Builds the value once and keeps it remembered in the composition.
        Object value = composer.O();
        // The factory is called only when the value read back equals Compose's empty sentinel.
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = viewModelFactory.invoke(this.startStep);
            composer.o0(value);
        }
        composer.q(false);
        return value;
    }

    @Override
    public final TradeScreen getState() {
        return this.currentStep;
    }

    @Override
    public final Object transform(FlowController flowController, Object obj, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // Publishes the result and ends the flow.
        this.dispatcher.results.send(new FlowDismiss(obj, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileFlowResult.class), null));
        // The throw is the only exit, so callers never get a return value and must handle
        // LinearFlowFinishException.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent actionContent) {
        this.lifecycle.observe(actionContent);
    }
}
