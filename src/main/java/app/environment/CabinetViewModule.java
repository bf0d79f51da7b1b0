/*
 * Builds the state machine for an environment screen. A ScreenSpec keyed on the ViewState class
 * starts from a ViewState holding EnvironmentList.defaults. Three StateHolders are attached to it
 * before TransitionGraphs.buildTransitionGraph turns the spec into a MachineFlow. The first two
 * holders come from the navigateBack and changeEnvironment properties of this module's
 * NavigationIntents, which f() also returns. The third is built on the store's cachedPreferences.
 */
package app.environment;

import analytics.AnalyticsSink;

import app.common.ScreenSpec;

import app.config4.ApiConfigStore;

import app.cabinet.copying.ProcessingContinuation;

import core.TransitionGraphs;

import environments.EnvironmentList;
import environments.EnvironmentRepository;

import intents.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.profile.settings.CoroutineLambda;

import app.profile.security.StateUpdateLambda;

import app.trading.nav.TradingListener;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.coroutine2.MapUtils;

public final class CabinetViewModule extends jd0.e_2 {
    public final TradingListener analytics;
    public final EnvironmentRepository environmentRepo;
    /**
     * Created once per module, and f() hands out this same object.
     */
    public final NavigationIntents intents = new NavigationIntents();

    public CabinetViewModule(ApiConfigStore apiConfigStore, AnalyticsSink analyticsSink) {
        this.environmentRepo = apiConfigStore;
        this.analytics = analyticsSink;
    }

    @Override
    public final MachineFlow b() {
        KClass kClass;
        ScreenSpec screen = new ScreenSpec(kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        screen.initialValue = new Pair(new ViewState(null, EnvironmentList.defaults), null);
        // Each holder is appended to the list kept for the view state's class, creating that list on first use
        LinkedHashMap bindings = (LinkedHashMap) screen.bindings;
        StateHolder holder = new StateHolder(i(NavigateBackProperty.instance));
        // The first two holders fill pendingState while the third fills activeState, so each is
        // set up through a different StateHolder slot.
        holder.pendingState = new ProcessingContinuation(this, null, 24);
        Object holders = bindings.get(kClass);
        ((List) (holders == null ? MapUtils.putEmptyList(bindings, kClass) : holders)).add(holder);
        StateHolder holder2 = new StateHolder(i(ChangeEnvironmentProperty.instance));
        holder2.pendingState = new CoroutineLambda(this, null, 12);
        Object holders2 = bindings.get(kClass);
        ((List) (holders2 == null ? MapUtils.putEmptyList(bindings, kClass) : holders2)).add(holder2);
        // This cast holds because the constructor only accepts an ApiConfigStore for
        // environmentRepo.
        StateHolder holder3 = new StateHolder(((ApiConfigStore) this.environmentRepo).cachedPreferences);
        holder3.activeState = new StateUpdateLambda(3, null, 29);
        Object holders3 = bindings.get(kClass);
        ((List) (holders3 == null ? MapUtils.putEmptyList(bindings, kClass) : holders3)).add(holder3);
        // Called only after all three holders are in the list for the ViewState class.
        MachineConfig buildTransitionGraph = TransitionGraphs.buildTransitionGraph(screen);
        return new MachineFlow(buildTransitionGraph);
    }

    @Override
    public final MviIntentHolder f() {
        return this.intents;
    }
}
