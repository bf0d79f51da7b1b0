/*
 * View model of a global search screen, built as a transition graph over the one state class
 * SearchViewState. graph registers transitions, each fed by an intent flow or a data flow and
 * given a reducer that updates state, an effect that acts on this view model, or both. Data comes
 * from the repository's selection and error state and from tradeApi updates, and instrument and
 * trader results are combined into one transition. Effects call back into repository and
 * sendEvent, and the events flow feeds the clear transition alongside the clear intent.
 */
package app.globalsearch;

import app.account2.ActionFunction2;

import app.account3.ScopeHolder;

import app.auth.remote.FlowCombiner;

import app.chart.flow.ReducerLambda;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.coroutines2.SuspendLambdaDispatch;

import app.feature.SwitchedFlowCollector;

import app.feature.SwitchingSuspendLambda;

import app.feedback.IndexedFlowCollector;

import app.flow.collect.SelectionViewModel;

import app.flowutil.FlowUtilsKt;

import app.belvara.IndexedTaggedFlow;

import app.profile.settings.StateUpdateStep;

import app.trading.MappedFlow;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.ui2.Transition;

import app.ui2.TransitionKt;

import binding.IntentBinder;

import channels.LatestFlow;

import collections.EmptyList;

import flows.CombinedFlow;

import flows.DataFlow;

import flows.Flow2;

import flows.FlowUtils;

import flows.StateFlowSource;

import kotlin.Pair;

import kotlin.reflect.KClass;

import loading.ScreenLoader;

import mapping.StateMappingLambda;

import mvi.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import chart.state.ChartStateHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TradeViewModel extends ViewModel {
    /**
     * Supplies pending items, selection state and error state, and receives clearSelections from
     * the effects.
     */
    public final SelectionViewModel repository;
    /**
     * Only its updates flow is used, as the source of trader results.
     */
    public final ScopeHolder tradeApi;
    /**
     * The error's Clear action emits into this shared flow. It is merged with the clear intent in
     * graph().
     */
    public final Flow2 events = FlowUtils.createSharedFlow(3, 5, null);
    /**
     * Holds the intent factories; the PropertyReference singletons passed to intentFlow name its
     * fields.
     */
    public final GlobalSearchIntents state = new GlobalSearchIntents();

    public TradeViewModel(SelectionViewModel selectionViewModel, ScopeHolder scopeHolder) {
        this.repository = selectionViewModel;
        this.tradeApi = scopeHolder;
    }

    @Override
    public final MviIntentHolder intents() {
        return this.state;
    }

    @Override
    public final MachineFlow graph() {
        KClass stateClass;
        // The KClass is kept in stateClass because it is also the key of every transition list
        // below.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(SearchViewState.class));
        // Each mask test is constant: 0x7ff & 4, 0x7ff & 8 and 0x7ff & 0x80 are all nonzero, so
        // the query starts as "" and both list slots start as EmptyList.
        SearchViewState initialState = new SearchViewState(false, null, (0x7ff & 4) != 0 ? "" : "SuPe",
                (0x7ff & 8) != 0 ? EmptyList.INSTANCE : null, false, false, false,
                (0x7ff & 0x80) != 0 ? EmptyList.INSTANCE : null, false, false, false);
        screenSpec.initial = new Pair<>(initialState, null);
        Flow2 navigateBackIntents = intentFlow(NavigateBackProperty.INSTANCE);
        Transition navigateBackTransition = new Transition(navigateBackIntents);
        // Back navigation has an effect and no reducer; effect id 0 closes this view model.
        navigateBackTransition.effect = new LoadEffectContinuation(this, null, 0);
        // Every transition goes into the list kept for the state class; the list is created on first use.
        LinkedHashMap transitions = (LinkedHashMap) screenSpec.transitions;
        Object navigateBackList = transitions.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(transitions, stateClass) : navigateBackList)).add(navigateBackTransition);
        SelectionViewModel repository = this.repository;
        ScreenLoader pendingItems = repository.pendingItems;
        ChartStateHolder selectionState = repository.selectionState;
        IntentBinder.bind(screenSpec, pendingItems, new SearchErrorHandler(this, 0), new SearchErrorHandler(this, 1), null,
                new ActionFunction2(8, (byte) 0), null, null, 104);
        StateFlowSource selections = selectionState.selections;
        // flatMapLatest restarts the mapping on each new selection value, so results follow only
        // the latest selection.
        LatestFlow selectionResults = FlowUtils.flatMapLatest(new MappedFlow(selections, 9), new StateMappingLambda(null, selectionState, 11));
        DataFlow instruments = FlowUtilsKt.transform(new IndexedFlowCollector(selectionResults, 5), new ReducerLambda(2, null, 18));
        // Trader results likewise restart on each transformed tradeApi update, through a
        // SwitchingSuspendLambda bound to this view model.
        LatestFlow traders = FlowUtils.flatMapLatest(FlowUtilsKt.transform(tradeApi.updates, new ReducerLambda(2, null, 19)),
                new SwitchingSuspendLambda(null, this, 11));
        // Id 0 turns the trader list into TraderItem rows and forms a Pair of the first flow's
        // value and those rows.
        MapInvestmentsContinuation mapTraders = new MapInvestmentsContinuation(3, null, 0);
        // Instruments are the first input and traders the second, which fixes the order of the
        // Pair built by mapTraders.
        FlowCombiner resultsFlow = new FlowCombiner(instruments, traders, mapTraders, 1);
        Transition resultsTransition = new Transition(resultsFlow);
        // One reducer applies the combined instruments and traders result to state.
        resultsTransition.reducer = new StateUpdateStep(3, null, 20);
        Object resultsList = transitions.get(stateClass);
        ((Collection) (List) (resultsList == null ? MapUtils.putNewList(transitions, stateClass) : resultsList)).add(resultsTransition);
        Flow2 expandInstrumentsIntents = intentFlow(ExpandInstrumentsProperty.INSTANCE);
        Transition expandInstrumentsTransition = new Transition(expandInstrumentsIntents);
        expandInstrumentsTransition.reducer = new SearchStateUpdate(3, null, 0);
        Object expandInstrumentsList = transitions.get(stateClass);
        ((Collection) (List) (expandInstrumentsList == null ? MapUtils.putNewList(transitions, stateClass) : expandInstrumentsList)).add(expandInstrumentsTransition);
        Flow2 expandTradersIntents = intentFlow(ExpandTradersProperty.INSTANCE);
        Transition expandTradersTransition = new Transition(expandTradersIntents);
        expandTradersTransition.reducer = new SearchStateUpdate(3, null, 1);
        Object expandTradersList = transitions.get(stateClass);
        ((Collection) (List) (expandTradersList == null ? MapUtils.putNewList(transitions, stateClass) : expandTradersList)).add(expandTradersTransition);
        StateFlowSource pendingSelections = selectionState.selections;
        // The same selection source is mapped a second time, separately from instruments, to feed
        // the pending transition.
        LatestFlow pendingResults = FlowUtils.flatMapLatest(new MappedFlow(pendingSelections, 9), new StateMappingLambda(null, selectionState, 11));
        IndexedFlowCollector pendingFlow = new IndexedFlowCollector(pendingResults, 6);
        Transition pendingTransition = new Transition(pendingFlow);
        pendingTransition.reducer = new SearchStateUpdate(3, null, 2);
        Object pendingList = transitions.get(stateClass);
        ((Collection) (List) (pendingList == null ? MapUtils.putNewList(transitions, stateClass) : pendingList)).add(pendingTransition);
        StateFlowSource errorState = selectionState.errorState;
        MappedFlow errors = new MappedFlow(errorState, 9);
        // Error state gets its own transition, with reducer id 3, apart from the result flows.
        SwitchedFlowCollector errorFlow = new SwitchedFlowCollector(errors, 17);
        Transition errorTransition = new Transition(errorFlow);
        errorTransition.reducer = new SearchStateUpdate(3, null, 3);
        Object errorList = transitions.get(stateClass);
        ((Collection) (List) (errorList == null ? MapUtils.putNewList(transitions, stateClass) : errorList)).add(errorTransition);
        Flow2 queryIntents = intentFlow(UpdateSearchQueryProperty.INSTANCE);
        Transition queryTransition = new Transition(queryIntents);
        // Each raw query change updates state at once and runs effect id 0, which clears
        // selections for queries of one character or less.
        queryTransition.reducer = new StateUpdateStep(3, null, 21);
        queryTransition.effect = new SearchQueryContinuation(this, null, 0);
        Object queryList = transitions.get(stateClass);
        ((Collection) (List) (queryList == null ? MapUtils.putNewList(transitions, stateClass) : queryList)).add(queryTransition);
        // The search itself runs on a second reference to updateSearchQuery debounced by 500, so
        // rapid typing triggers one search for the final text.
        DataFlow debouncedQuery = FlowUtils.debounce(intentFlow(UpdateSearchQueryProperty2.INSTANCE), 500L);
        IndexedTaggedFlow debouncedFlow = new IndexedTaggedFlow(debouncedQuery, 8);
        Transition searchTransition = new Transition(debouncedFlow);
        searchTransition.effect = new SearchQueryContinuation(this, null, 1);
        Object searchList = transitions.get(stateClass);
        ((Collection) (List) (searchList == null ? MapUtils.putNewList(transitions, stateClass) : searchList)).add(searchTransition);
        Flow2 clearIntents = intentFlow(ClearSearchQueryProperty.INSTANCE);
        // Clearing is driven by the clear intent merged with events, where the error's Clear
        // action emits. Its effect resets the selections.
        Flow2 clearFlow = FlowUtils.merge(events, clearIntents);
        Transition clearTransition = new Transition(clearFlow);
        // On clear, both reducer and effect run; effect id 1 clears the repository selections.
        clearTransition.reducer = new SuspendLambdaDispatch(3, null, 2);
        clearTransition.effect = new LoadEffectContinuation(this, null, 1);
        Object clearList = transitions.get(stateClass);
        ((Collection) (List) (clearList == null ? MapUtils.putNewList(transitions, stateClass) : clearList)).add(clearTransition);
        Flow2 instrumentIntents = intentFlow(SelectInstrumentProperty.INSTANCE);
        Transition instrumentTransition = new Transition(instrumentIntents);
        // Selecting an instrument only sends NavigateToInstrument; no reducer changes state.
        instrumentTransition.effect = new SearchQueryContinuation(this, null, 2);
        Object instrumentList = transitions.get(stateClass);
        ((Collection) (List) (instrumentList == null ? MapUtils.putNewList(transitions, stateClass) : instrumentList)).add(instrumentTransition);
        Flow2 traderIntents = intentFlow(SelectTraderProperty.INSTANCE);
        Transition traderTransition = new Transition(traderIntents);
        // Selecting a trader only sends NavigateToTrader with the user id.
        traderTransition.effect = new SelectItemContinuation(this, null, 0);
        Object traderList = transitions.get(stateClass);
        ((Collection) (List) (traderList == null ? MapUtils.putNewList(transitions, stateClass) : traderList)).add(traderTransition);
        // By this point every transition sits in the stateClass list of screenSpec, and
        // buildTransitionGraph turns the spec into the graph wrapped by MachineFlow.
        MachineConfig graph = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(graph);
    }
}
