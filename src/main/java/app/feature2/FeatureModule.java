/*
 * View model for the feature-flag screen. createModel declares the state class and its initial
 * value, then registers five StateHolders against that class. One holder is fed by the observed
 * flags, and four are fed by the toggle, search, clear-search and navigate-back intents. The spec
 * is then turned into a transition graph wrapped in a MachineFlow. The FeatureIntents created in
 * the constructor is the object getState returns and intentFlow reads, so the UI and the model
 * dispatch through the same factories.
 */
package app.feature2;

import app.actions2.ActionCoroutine;
import app.cabinet.copying.ProcessingContinuation;
import app.chart.flow.FlowReducerLambda;
import app.common.ScreenSpec;
import app.common.model.ChartData;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.deposit.ProfitLossMapper;
import app.flags.FeatureViewStateKt;
import app.flow4.FlagSource;
import app.flow5.SelectorFlowMapper;
import app.mvi.MviIntentHolder;
import app.trading.TradingListenerImpl;
import app.trading.nav.TradingListener;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.TransitionKt;

import featureflags.FeatureFlags;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import s70.f0_2;

public final class FeatureModule extends ViewModel {
    public final TradingListener analytics;
    public final FeatureIntents state;
    public final FeatureFlags flags;
    public final FlagSource router;

    public FeatureModule(FeatureFlags featureFlags, FlagSource flagSource, TradingListenerImpl tradingListener) {
        this.flags = featureFlags;
        this.router = flagSource;
        this.analytics = tradingListener;
        this.state = new FeatureIntents();
    }

    @Override
    public final MachineFlow createModel() {
        // The same KClass is the spec's state type and the key of every handler list below. Using
        // a different key would split the holders into separate lists.
        KClass stateClass = Reflection.a.b(FeatureViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(stateClass);
        f0_2 emptyList = f0_2.a;
        // The initial state pairs a FeatureViewState, built from a ChartData(6, 0L, "") and f0_2.a
        // passed twice, with null.
        screenSpec.initialState = new Pair(new FeatureViewState(new ChartData(6, 0L, ""), emptyList, emptyList), null);
        // Flags listed in FeatureViewStateKt.flags are observed from all sources. The resulting
        // flow goes through SelectorFlowMapper and ProfitLossMapper before it feeds the first
        // holder.
        i_2 flow = this.flags.observeFlagsFromAllSources(FeatureViewStateKt.flags);
        ProfitLossMapper profitLossMapper = new ProfitLossMapper(25, new SelectorFlowMapper(flow, 16));
        StateHolder stateHolder = new StateHolder(profitLossMapper);
        stateHolder.activeState = new ReducerLambda(3, null, 5);
        // This cast requires screenSpec.handlers to be a LinkedHashMap; any other map type throws
        // ClassCastException. Insertion order keeps the state class's handler list in one place.
        LinkedHashMap handlerMap = (LinkedHashMap) screenSpec.handlers;
        // each holder goes into the list kept for the state class, created on first use
        Object existing = handlerMap.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.createList(handlerMap, stateClass) : existing)).add(stateHolder);
        // Each intent flow is chosen by a property reference that reads the matching factory from
        // this.state. Toggle and navigate-back holders set pendingState, while flag, search and
        // clear-search holders set activeState.
        n1_2 toggleFlow = intentFlow(ToggleFeatureProperty.toggleFeatureRef);
        StateHolder stateHolder2 = new StateHolder(toggleFlow);
        stateHolder2.pendingState = new ActionCoroutine(this, null, 1);
        // Only the first lookup can find no list and create one. Later lookups reuse that list, so
        // the holders stay in registration order.
        Object existing2 = handlerMap.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.createList(handlerMap, stateClass) : existing2)).add(stateHolder2);
        SearchProperty searchProperty = SearchProperty.searchRef;
        n1_2 searchFlow = intentFlow(searchProperty);
        StateHolder stateHolder3 = new StateHolder(searchFlow);
        stateHolder3.activeState = new ReducerLambda(3, null, 6);
        Object existing3 = handlerMap.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.createList(handlerMap, stateClass) : existing3)).add(stateHolder3);
        n1_2 clearFlow = intentFlow(ClearSearchProperty.clearSearchRef);
        StateHolder stateHolder4 = new StateHolder(clearFlow);
        stateHolder4.activeState = new FlowReducerLambda(3, null, 9);
        Object existing4 = handlerMap.get(stateClass);
        ((Collection) (List) (existing4 == null ? MapUtils.createList(handlerMap, stateClass) : existing4)).add(stateHolder4);
        n1_2 backFlow = intentFlow(NavigateBackProperty.navigateBackRef);
        StateHolder stateHolder5 = new StateHolder(backFlow);
        stateHolder5.pendingState = new ProcessingContinuation(this, null, 26);
        Object existing5 = handlerMap.get(stateClass);
        ((Collection) (List) (existing5 == null ? MapUtils.createList(handlerMap, stateClass) : existing5)).add(stateHolder5);
        // All five holders must be added before this call, because the graph is built from the
        // spec as it stands now.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override
    public final MviIntentHolder getState() {
        // Returns the instance made in the constructor, not a new one, so intents sent from the UI
        // reach the flows built in createModel.
        return this.state;
    }
}
