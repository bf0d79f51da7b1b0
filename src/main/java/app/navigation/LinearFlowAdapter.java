/*
 * Adapts a dashboard component to ComposableStore. compose keeps the output of a content function
 * for later calls, transform posts a FlowDismiss and ends the flow by throwing, and observe hands
 * actions to the coroutine scope holder.
 */
package app.navigation;

import app.di6.DashboardComponent;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.flow.transform.CoroutineScopeHolder;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class LinearFlowAdapter implements ComposableStore {
    public final TradeScreen component;
    public final ViewModelState viewModelState;
    public final CoroutineScopeHolder scopeHolder;
    public final TradeScreen state;

    /**
     * dashboardComponent is stored as both component and state, so getState returns the same
     * object that compose passes to content.
     */
    public LinearFlowAdapter(DashboardComponent dashboardComponent, ViewModelState viewModelState, CoroutineScopeHolder coroutineScopeHolder) {
        this.component = dashboardComponent;
        this.viewModelState = viewModelState;
        this.scopeHolder = coroutineScopeHolder;
        this.state = dashboardComponent;
    }

    @Override
    public final TradeScreen getState() {
        return this.state;
    }

    @Override
    public final Object compose(Function1 content, c2.n_2 composer, int changed) {
        composer.d0(1966089846);
        Object value = composer.O();
        // content runs only when the stored value equals androidx.compose.runtime.Composer.Companion.getEmpty(); its result is stored with o0
        // and returned on later calls without running content again.
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = content.invoke(this.component);
            composer.o0(value);
        }
        composer.q(false);
        return value;
    }

    @Override
    public final Object transform(FlowController controller, Object content, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The FlowDismiss carries content and the Kotlin class of ComponentHolder, with null as
        // its third argument.
        this.viewModelState.events.f(new FlowDismiss(content, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ComponentHolder.class), null));
        // transform never returns normally: every call throws the shared
        // LinearFlowFinishException.INSTANCE after posting the dismissal, so callers must expect
        // that exception.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void observe(ActionContent content) {
        this.scopeHolder.dispatch(content);
    }
}
