/*
 * View model for the signals tab. It assembles the tab's state machine and can reset the filter
 * state held in SyncBridge. buildMachine starts SignalsViewState with an ActionCoroutine as its
 * start action and registers seven holders under the same state class, in this order: the
 * navigateBack handler; a reducer over bridge.flow; the openFilter and openSignal handlers;
 * reducers over a switched flow mapped from the combiner and over the combiner itself; and a
 * reducer for selectSignalsTab. reset replaces the filter with the default, clears the
 * repository's pending value, and then sends to the loader.
 */
package app.signals;

import app.auth.remote.FlowCombiner;
import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.feature.SwitchedFlowCollector;
import app.flow5.SelectorFlowMapper;
import app.sync.work.FilterDefaults;
import app.sync.work.FilterState;
import app.sync.work.SyncBridge;
import app.trading.intent.StateReducer;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.ActionSender;
import app.ui2.TransitionKt;
import jb0.z1_2;
import kotlin.Pair;
import kotlin.reflect.KClass;
import loading.ListLoader;
import loading.LoadPolicy;
import mvi.MviIntentHolder;
import trading.TradingRepository;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class SignalsTabFeature extends ViewModel {

    public final SyncBridge bridge;
    public final SignalsIntents intents;
    public final TabSpec tabSpec;

    public SignalsTabFeature(TabSpec tabSpec, SyncBridge bridge) {
        this.tabSpec = tabSpec;
        this.bridge = bridge;
        this.intents = new SignalsIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        ScreenSpec stateMachine = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SignalsViewState.class));
        // Handlers are collected per state class
        LinkedHashMap handlers = (LinkedHashMap) stateMachine.handlers;
        // Any TabSpec other than DefinedTabSpec gives a null initial tab. The other three state
        // values start null and the flag starts false.
        DefinedTabSpec mode = this.tabSpec instanceof DefinedTabSpec ? (DefinedTabSpec) this.tabSpec : null;
        SignalsViewState signalsViewState = new SignalsViewState(mode != null ? mode.tab : null, null, null, null, false);
        // Unlike FilterFeature, the initial pair carries an action, here an ActionCoroutine bound
        // to this feature.
        ActionCoroutine actionCoroutine = new ActionCoroutine(this, null, 20);
        stateMachine.initial = new Pair<>(signalsViewState, actionCoroutine);
        // Intent handlers set pendingState on their holder, while the flow reducers further down
        // set activeState instead.
        StateHolder stateHolder = new StateHolder(select(NavigateBackReference.INSTANCE));
        IntentHandlerLambda intentHandlerLambda = new IntentHandlerLambda(this, null, 0);
        stateHolder.pendingState = intentHandlerLambda;
        // Each registration reads the list again. The first one creates it through
        // MapUtils.putNewList and the rest append, so all seven holders share one list in
        // registration order.
        Object list1 = handlers.get(stateClass);
        ((Collection) (List) (list1 == null ? MapUtils.putNewList(handlers, stateClass) : list1)).add(stateHolder);
        SyncBridge bridge = this.bridge;
        // The combiner is read once and then used twice: mapped into the switched flow and
        // registered directly.
        FlowCombiner combiner = bridge.combiner;
        // bridge.flow feeds a ReducerLambda stored as this holder's activeState.
        StateHolder stateHolder2 = new StateHolder(bridge.flow);
        ReducerLambda reducerLambda = new ReducerLambda(3, null, 10);
        stateHolder2.activeState = reducerLambda;
        Object list2 = handlers.get(stateClass);
        ((Collection) (List) (list2 == null ? MapUtils.putNewList(handlers, stateClass) : list2)).add(stateHolder2);
        StateHolder stateHolder3 = new StateHolder(select(OpenFilterReference.INSTANCE));
        // Index 1 makes this handler dispatch CardStatus.INSTANCE instead of calling init.
        IntentHandlerLambda intentHandlerLambda2 = new IntentHandlerLambda(this, null, 1);
        stateHolder3.pendingState = intentHandlerLambda2;
        Object list3 = handlers.get(stateClass);
        ((Collection) (List) (list3 == null ? MapUtils.putNewList(handlers, stateClass) : list3)).add(stateHolder3);
        StateHolder stateHolder4 = new StateHolder(select(OpenSignalReference.INSTANCE));
        // openSignal carries an argument, and its body is an ActionSuspendLambda bound to this
        // feature rather than an IntentHandlerLambda.
        ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda(this, null, 14);
        stateHolder4.pendingState = actionSuspendLambda;
        Object list4 = handlers.get(stateClass);
        ((Collection) (List) (list4 == null ? MapUtils.putNewList(handlers, stateClass) : list4)).add(stateHolder4);
        // The combiner is mapped through SelectorFlowMapper, wrapped in SwitchedFlowCollector, and
        // its output is reduced by a StateReducer bound to this feature.
        SelectorFlowMapper selectorFlowMapper = new SelectorFlowMapper(combiner, 17);
        SwitchedFlowCollector switchedFlowCollector = new SwitchedFlowCollector(selectorFlowMapper, 8);
        StateHolder stateHolder5 = new StateHolder(switchedFlowCollector);
        StateReducer stateReducer = new StateReducer(this, null, 2);
        stateHolder5.activeState = stateReducer;
        Object list5 = handlers.get(stateClass);
        ((Collection) (List) (list5 == null ? MapUtils.putNewList(handlers, stateClass) : list5)).add(stateHolder5);
        // The unmapped combiner is registered as well, so it drives both this reducer and the
        // mapped one above.
        StateHolder stateHolder6 = new StateHolder(combiner);
        ReducerLambda reducerLambda2 = new ReducerLambda(3, null, 8);
        stateHolder6.activeState = reducerLambda2;
        Object list6 = handlers.get(stateClass);
        ((Collection) (List) (list6 == null ? MapUtils.putNewList(handlers, stateClass) : list6)).add(stateHolder6);
        // The selectSignalsTab intent is handled as a reducer through activeState, not as a
        // pendingState action.
        StateHolder stateHolder7 = new StateHolder(select(SelectSignalsTabReference.INSTANCE));
        ReducerLambda reducerLambda3 = new ReducerLambda(3, null, 9);
        stateHolder7.activeState = reducerLambda3;
        Object list7 = handlers.get(stateClass);
        ((Collection) (List) (list7 == null ? MapUtils.putNewList(handlers, stateClass) : list7)).add(stateHolder7);
        MachineConfig machineConfig = TransitionKt.buildConfig(stateMachine);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder intents() {
        return this.intents;
    }

    @Override
    public final void reset() {
        SyncBridge bridge = this.bridge;
        z1_2 state = bridge.state;
        Object current;
        // Restores the default filter
        do {
            // The loop rereads the value on every pass and stops only when n returns true for that
            // value and the new default FilterState.
            current = state.getValue();
        } while (!state.n(current, new FilterState(FilterDefaults.defaultFilter)));
        // The repository is cast to TradingRepository, so reset throws ClassCastException if the
        // bridge holds another repository type.
        z1_2 pendingState = ((TradingRepository) bridge.repository).pendingState;
        Object pending;
        // Clears the pending value
        do {
            // Same retry pattern as above, with null as the new value.
            pending = pendingState.getValue();
        } while (!pendingState.n(pending, null));
        ListLoader loader = bridge.loader;
        LoadPolicy policy = LoadPolicy.SkipNew;
        // The send to the loader comes last, after both values above have been replaced.
        ActionSender.send$default(loader, null, 1);
    }
}
