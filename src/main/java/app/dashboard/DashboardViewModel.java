/*
 * Builds the dashboard screen's state machine for one profile. createScreen starts from an empty
 * ViewState and registers state holders in a fixed order, each pairing an input flow with a
 * reducer, a handler or both. It adds effect and state registrations on TradersViewModel streams
 * and finally turns the builder into a transition graph. Inputs are either intents chosen from
 * PortfolioIntents through property-reference singletons, or trader, loading, chart, notification,
 * selection, deposit, favourites and details streams, most of them requested for profileId. _ref
 * starts true and feeds isReady, and both CopyingSuspendLambda branches call p on it.
 */
package app.dashboard;

import app.copy.config.MainTab;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.effects.EffectMapper;
import app.environment2.ApiEndpointResolver;
import app.executors.StatisticsActionsExecutor;
import app.feature.SwitchedFlowCollector;
import app.filters.ProfileFlowFilter;
import app.flows.TraderDetailsFlow;
import app.flows.TraderDetailsHandler;
import app.flowutil.FlowUtilsKt;
import app.intents.IntentStore;
import app.machine.MachineBuilder;
import app.mapping.MappedFlow;
import app.market.MarketSource;
import app.menu.Currency2;
import app.reducers.StateReducer;
import app.screen.PresentationState;
import app.selectors.StateSelector;
import app.dashboard.StateUpdater;
import app.shared.SharedReducer;
import app.state.TraderStateReducer;
import app.sync.work.SyncConfig;
import app.traders.TradersViewModel;
import app.trading.nav.TradingListener;
import app.transforms.TransformHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.compose2.EmptyAction;
import app.ui2.TransitionKt;
import app.viewmodel2.MarketViewModel;
import app.wrappers.IntentFlow;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jb0.n1_2;
import jb0.z1_2;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

public final class DashboardViewModel extends ViewModel {
    /**
     * The profile whose trader, loading and details streams createScreen asks for; it is fixed for
     * the view model's life.
     */
    public final long profileId;
    /**
     * Source of every non-intent stream the screen reads: trader, stats, loader, open trigger,
     * chart, notifications, details, selection, deposit and favourites.
     */
    public final TradersViewModel statsSource;
    public final MarketSource intentStore;
    /**
     * Only its events stream is used, registered in createScreen with the state source and
     * consumer variant 1.
     */
    public final TradingListener tracker;
    public final SyncConfig resources;
    public final ApiEndpointResolver dispatcher;
    public final z1_2 _ref;
    /**
     * The one PortfolioIntents object that getIntents returns. The property-reference singletons
     * passed to createFlow read their fields from a receiver of this type.
     */
    public final PortfolioIntents intents;

    public DashboardViewModel(long profileId, TradersViewModel statsSource, MarketViewModel intentStore, TradingListener tracker, SyncConfig resources, ApiEndpointResolver dispatcher) {
        this.profileId = profileId;
        this.statsSource = statsSource;
        this.intentStore = intentStore;
        this.tracker = tracker;
        this.resources = resources;
        this.dispatcher = dispatcher;
        // Begins holding Boolean.TRUE, so isReady reports true before any copying intent has run.
        _ref = jb0.u_2.c(Boolean.TRUE);
        intents = new PortfolioIntents();
    }

    // Each state holder is appended to the list kept for the ViewState class, creating the list on first use.
    @Override
    public final MachineFlow createScreen() {
        KClass stateClass;
        // Every holder below is stored under this one ViewState KClass key, so all lookups share
        // the same list.
        PresentationState builder = new PresentationState(stateClass = Reflection.getOrCreateKotlinClass(ViewState.class));
        EmptyList emptyList = EmptyList.INSTANCE;
        MainTab tab = MainTab.Profit;
        Map emptyMap = MapsKt.emptyMap();
        EmptyAction emptyAction = EmptyAction.INSTANCE;
        Currency2 currency = Currency2.INSTANCE;
        // Initial state: no trader data, empty lists and map, the Profit tab, and false in the
        // only boolean slot. Every other slot holds null or one of the EmptyAction and Currency2
        // singletons.
        ViewState initialState = new ViewState(null, emptyAction, null, emptyList, null, 0.0F, null, tab, emptyList, emptyList,
                emptyList, null, emptyAction, currency, emptyAction, null, null, null, emptyMap, false, null, null, null);
        StatisticsActionsExecutor executor = new StatisticsActionsExecutor(this, null, 17);
        // The initial ViewState is paired with a StatisticsActionsExecutor bound to this view
        // model and set on the builder before anything else is registered.
        builder.initial = new Pair<>(initialState, executor);
        // createFlow receives a property-reference singleton that names one PortfolioIntents
        // field. The same pattern repeats below: wrap the intent flow in a StateHolder, then
        // attach a handler, a reducer or both.
        n1_2 intents1 = createFlow(ChangeHandlerDefault.INSTANCE);
        StateHolder holder1 = new StateHolder(intents1);
        holder1.handler = new IntentHandler(this, null, 2);
        // The cast assumes builder.entries is a LinkedHashMap. Holders are appended to one list,
        // so the list order mirrors the order of registration in this method.
        LinkedHashMap entries = (LinkedHashMap) builder.entries;
        Object existing1 = entries.get(stateClass);
        ((Collection) (List) (existing1 == null ? MapUtils.putNewList(entries, stateClass) : existing1)).add(holder1);
        TradersViewModel statsSource = this.statsSource;
        long profileId = this.profileId;
        // The trader stream for this profile has only a reducer (TraderStateReducer, variant 23)
        // and no handler.
        jb0.i_2 traderFlow = statsSource.observeTrader(profileId);
        StateHolder holder2 = new StateHolder(traderFlow);
        holder2.reducer = new TraderStateReducer(this, null, 23);
        Object existing2 = entries.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(entries, stateClass) : existing2)).add(holder2);
        // Effects on traderStats go through HandlerRegistry straight on the builder, not through a
        // StateHolder, so they bypass the per-class list.
        HandlerRegistry.registerEffect(builder, statsSource.traderStats, new StateSelector(5), new EventMapper(5), new e4_2(new EffectCallback(this, 2)), 32);
        n1_2 intents3 = createFlow(FlowCollectorDefault.INSTANCE);
        StateHolder holder3 = new StateHolder(intents3);
        // The same IntentEffect class serves three holders, told apart by variant 1 here, 0 for
        // the trade-change intent and 2 for the contact-list intent.
        holder3.handler = new IntentEffect(this, null, 1);
        Object existing3 = entries.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.putNewList(entries, stateClass) : existing3)).add(holder3);
        n1_2 intents4 = createFlow(ChangeTradeProperty.INSTANCE);
        StateHolder holder4 = new StateHolder(intents4);
        holder4.handler = new IntentEffect(this, null, 0);
        Object existing4 = entries.get(stateClass);
        ((Collection) (List) (existing4 == null ? MapUtils.putNewList(entries, stateClass) : existing4)).add(holder4);
        n1_2 intents5 = createFlow(CloseTradeProperty.INSTANCE);
        StateHolder holder5 = new StateHolder(intents5);
        holder5.handler = new IntentAction(this, null, 0);
        Object existing5 = entries.get(stateClass);
        ((Collection) (List) (existing5 == null ? MapUtils.putNewList(entries, stateClass) : existing5)).add(holder5);
        // Tracker events are registered as state with a StateSource and StateConsumer pair bound
        // to this view model, both variant 1. The later selectionState registration uses variant 0
        // of the same pair.
        MachineBuilder.registerState(builder, tracker.events, new StateSource(this, 1), null, null, new EventMapper(6), new StateConsumer(this, 1), null, 76);
        n1_2 intents6 = createFlow(ExpandChartProperty.INSTANCE);
        StateHolder holder6 = new StateHolder(intents6);
        holder6.handler = new IntentHandler(this, null, 0);
        Object existing6 = entries.get(stateClass);
        ((Collection) (List) (existing6 == null ? MapUtils.putNewList(entries, stateClass) : existing6)).add(holder6);
        n1_2 intents7 = createFlow(ComponentHolder.INSTANCE);
        StateHolder holder7 = new StateHolder(intents7);
        // This holder has both a reducer and a handler, so each intent of this kind feeds both of
        // them.
        holder7.reducer = new StateReducer(3, null, 23);
        holder7.handler = new IntentCallback(this, null, 0);
        Object existing7 = entries.get(stateClass);
        ((Collection) (List) (existing7 == null ? MapUtils.putNewList(entries, stateClass) : existing7)).add(holder7);
        n1_2 intents8 = createFlow(FilterMarker.INSTANCE);
        StateHolder holder8 = new StateHolder(intents8);
        // Reducer only: these intents change state without running a handler.
        holder8.reducer = new StateReducer(3, null, 24);
        Object existing8 = entries.get(stateClass);
        ((Collection) (List) (existing8 == null ? MapUtils.putNewList(entries, stateClass) : existing8)).add(holder8);
        n1_2 intents9 = createFlow(ZalmeVikSettings.INSTANCE);
        StateHolder holder9 = new StateHolder(intents9);
        holder9.handler = new IntentCallback(this, null, 1);
        Object existing9 = entries.get(stateClass);
        ((Collection) (List) (existing9 == null ? MapUtils.putNewList(entries, stateClass) : existing9)).add(holder9);
        n1_2 intents10 = createFlow(ActionEntry.INSTANCE);
        StateHolder holder10 = new StateHolder(intents10);
        holder10.handler = new IntentHandler(this, null, 1);
        Object existing10 = entries.get(stateClass);
        ((Collection) (List) (existing10 == null ? MapUtils.putNewList(entries, stateClass) : existing10)).add(holder10);
        // The loader's loading flow is shared, so ProfileFlowFilter narrows it to profileId before
        // it is wrapped and passed to jb0.u_2.p.
        z1_2 loadingFlow = statsSource.loader.loadingFlow;
        ProfileFlowFilter profileFilter = new ProfileFlowFilter(loadingFlow, profileId, 5);
        jb0.i_2 loadingState = jb0.u_2.p(new SwitchedFlowCollector(profileFilter, 9));
        StateHolder holder11 = new StateHolder(loadingState);
        holder11.reducer = new StateReducer(3, null, 25);
        Object existing11 = entries.get(stateClass);
        ((Collection) (List) (existing11 == null ? MapUtils.putNewList(entries, stateClass) : existing11)).add(holder11);
        // Open-trigger effects are registered like traderStats, but with an EffectMapper and
        // EffectCallback variant 0 instead of an EventMapper.
        HandlerRegistry.registerEffect(builder, statsSource.openTrigger, new StateSelector(7), new EffectMapper(29, (byte) 0), new e4_2(new EffectCallback(this, 0)), 48);
        // Chart state is registered without any link to this view model; only mappers and a
        // StateUpdater are passed, with no StateSource or StateConsumer.
        MachineBuilder.registerState(builder, statsSource.chartState, null, new EventMapper(0), null, new EventMapper(3), new StateUpdater(12), new EventMapper(4), 10);
        n1_2 intents12 = createFlow(CopyingFlowInitial.INSTANCE);
        StateHolder holder12 = new StateHolder(intents12);
        holder12.handler = new IntentAction(this, null, 1);
        Object existing12 = entries.get(stateClass);
        ((Collection) (List) (existing12 == null ? MapUtils.putNewList(entries, stateClass) : existing12)).add(holder12);
        n1_2 intents13 = createFlow(CopyingProperty.INSTANCE);
        StateHolder holder13 = new StateHolder(intents13);
        holder13.handler = new IntentCallback(this, null, 2);
        Object existing13 = entries.get(stateClass);
        ((Collection) (List) (existing13 == null ? MapUtils.putNewList(entries, stateClass) : existing13)).add(holder13);
        n1_2 intents14 = createFlow(EmptyCollectorHolder.INSTANCE);
        StateHolder holder14 = new StateHolder(intents14);
        holder14.handler = new IntentHandler(this, null, 3);
        Object existing14 = entries.get(stateClass);
        ((Collection) (List) (existing14 == null ? MapUtils.putNewList(entries, stateClass) : existing14)).add(holder14);
        // Notifications come from notificationsState's flow with switchOn(false) applied, and go
        // to an IntentAction handler rather than a reducer.
        SwitchedFlowCollector notifications = statsSource.notificationsState.flow.switchOn(false);
        StateHolder holder15 = new StateHolder(notifications);
        holder15.handler = new IntentAction(this, null, 2);
        Object existing15 = entries.get(stateClass);
        ((Collection) (List) (existing15 == null ? MapUtils.putNewList(entries, stateClass) : existing15)).add(holder15);
        // getTraderDetails is called four times for the same profile, once for each of four
        // holders. Each holder feeds a different reducer: a switched flow here, a transformed one,
        // the plain flow, and a mapped flow combined with a handler.
        TraderDetailsFlow detailsFlow1 = statsSource.getTraderDetails(profileId);
        SwitchedFlowCollector switchedDetails = new SwitchedFlowCollector(detailsFlow1, 8);
        StateHolder holder16 = new StateHolder(switchedDetails);
        holder16.reducer = new StateTransform(3, null, 0);
        Object existing16 = entries.get(stateClass);
        ((Collection) (List) (existing16 == null ? MapUtils.putNewList(entries, stateClass) : existing16)).add(holder16);
        // The details pass through transformFlow with a FlowTransform before SharedReducer variant
        // 12 sees them.
        jb0.i_2 transformedDetails = FlowUtilsKt.transformFlow(statsSource.getTraderDetails(profileId), new FlowTransform(2, null, 0));
        StateHolder holder17 = new StateHolder(transformedDetails);
        holder17.reducer = new SharedReducer(3, null, 12);
        Object existing17 = entries.get(stateClass);
        ((Collection) (List) (existing17 == null ? MapUtils.putNewList(entries, stateClass) : existing17)).add(holder17);
        TraderDetailsFlow detailsFlow2 = statsSource.getTraderDetails(profileId);
        StateHolder holder18 = new StateHolder(detailsFlow2);
        holder18.reducer = new StateTransform(3, null, 1);
        Object existing18 = entries.get(stateClass);
        ((Collection) (List) (existing18 == null ? MapUtils.putNewList(entries, stateClass) : existing18)).add(holder18);
        TraderDetailsFlow detailsFlow3 = statsSource.getTraderDetails(profileId);
        // The details are mapped by MappedFlow variant 1 and passed with a TransformHandler bound
        // to this view model to jb0.u_2.J. The resulting kb0.j_2 is the holder's input.
        kb0.j_2 latestDetails = jb0.u_2.J(new MappedFlow(detailsFlow3, 1), new TransformHandler(null, this, 15));
        StateHolder holder19 = new StateHolder(latestDetails);
        holder19.reducer = new StateReducer(3, null, 26);
        Object existing19 = entries.get(stateClass);
        ((Collection) (List) (existing19 == null ? MapUtils.putNewList(entries, stateClass) : existing19)).add(holder19);
        n1_2 intents20 = createFlow(BankListResponseCompanion.INSTANCE);
        StateHolder holder20 = new StateHolder(intents20);
        // StateUpdate is bound to this view model, unlike the StateReducer and StateChange
        // reducers that take no view model.
        holder20.reducer = new StateUpdate(this, null, 1);
        Object existing20 = entries.get(stateClass);
        ((Collection) (List) (existing20 == null ? MapUtils.putNewList(entries, stateClass) : existing20)).add(holder20);
        n1_2 intents21 = createFlow(AccessibilityCallback.INSTANCE);
        StateHolder holder21 = new StateHolder(intents21);
        holder21.reducer = new StateUpdate(this, null, 0);
        Object existing21 = entries.get(stateClass);
        ((Collection) (List) (existing21 == null ? MapUtils.putNewList(entries, stateClass) : existing21)).add(holder21);
        n1_2 intents22 = createFlow(AccessibilityStateHolder.INSTANCE);
        StateHolder holder22 = new StateHolder(intents22);
        holder22.reducer = new StateChange(3, null, 0);
        Object existing22 = entries.get(stateClass);
        ((Collection) (List) (existing22 == null ? MapUtils.putNewList(entries, stateClass) : existing22)).add(holder22);
        n1_2 intents23 = createFlow(ProfileData.INSTANCE);
        StateHolder holder23 = new StateHolder(intents23);
        holder23.reducer = new StateChange(3, null, 1);
        // StateChange variants 0 to 6 are spread over the intent holders from here on. Some, like
        // this one, also carry an IntentListener handler.
        holder23.handler = new IntentListener(this, null, 0);
        Object existing23 = entries.get(stateClass);
        ((Collection) (List) (existing23 == null ? MapUtils.putNewList(entries, stateClass) : existing23)).add(holder23);
        n1_2 intents24 = createFlow(GetWithdrawalRequestResponseCompanion.INSTANCE);
        StateHolder holder24 = new StateHolder(intents24);
        holder24.reducer = new StateChange(3, null, 2);
        holder24.handler = new IntentListener(this, null, 1);
        Object existing24 = entries.get(stateClass);
        ((Collection) (List) (existing24 == null ? MapUtils.putNewList(entries, stateClass) : existing24)).add(holder24);
        n1_2 intents25 = createFlow(ContactListFieldCompanion.INSTANCE);
        StateHolder holder25 = new StateHolder(intents25);
        holder25.reducer = new StateReducer(3, null, 29);
        holder25.handler = new IntentEffect(this, null, 2);
        Object existing25 = entries.get(stateClass);
        ((Collection) (List) (existing25 == null ? MapUtils.putNewList(entries, stateClass) : existing25)).add(holder25);
        n1_2 intents26 = createFlow(InformationResponseCompanion.INSTANCE);
        StateHolder holder26 = new StateHolder(intents26);
        holder26.reducer = new StateChange(3, null, 5);
        Object existing26 = entries.get(stateClass);
        ((Collection) (List) (existing26 == null ? MapUtils.putNewList(entries, stateClass) : existing26)).add(holder26);
        n1_2 intents27 = createFlow(LogFileReader.INSTANCE);
        StateHolder holder27 = new StateHolder(intents27);
        holder27.reducer = new StateMerge(3, null, 0);
        Object existing27 = entries.get(stateClass);
        ((Collection) (List) (existing27 == null ? MapUtils.putNewList(entries, stateClass) : existing27)).add(holder27);
        n1_2 intents28 = createFlow(RatesResponseCompanion.INSTANCE);
        StateHolder holder28 = new StateHolder(intents28);
        holder28.reducer = new StateChange(3, null, 6);
        // This holder's handler is a TraderDetailsHandler bound to this view model, variant 20,
        // next to its StateChange reducer.
        holder28.handler = new TraderDetailsHandler(this, null, 20);
        Object existing28 = entries.get(stateClass);
        ((Collection) (List) (existing28 == null ? MapUtils.putNewList(entries, stateClass) : existing28)).add(holder28);
        n1_2 intents29 = createFlow(TitleWithValueCompanion.INSTANCE);
        StateHolder holder29 = new StateHolder(intents29);
        holder29.reducer = new StateChange(3, null, 4);
        holder29.handler = new IntentCallback(this, null, 5);
        Object existing29 = entries.get(stateClass);
        ((Collection) (List) (existing29 == null ? MapUtils.putNewList(entries, stateClass) : existing29)).add(holder29);
        n1_2 intents30 = createFlow(StartCopyingProperty.INSTANCE);
        StateHolder holder30 = new StateHolder(intents30);
        // The start-copying and configure-copying intents share CopyingSuspendLambda, chosen by
        // classId 0 and 1. Both set _ref and dispatch a follow-up intent.
        holder30.handler = new CopyingSuspendLambda(this, null, 0);
        Object existing30 = entries.get(stateClass);
        ((Collection) (List) (existing30 == null ? MapUtils.putNewList(entries, stateClass) : existing30)).add(holder30);
        n1_2 intents31 = createFlow(ConfigureCopyingProperty.INSTANCE);
        StateHolder holder31 = new StateHolder(intents31);
        holder31.handler = new CopyingSuspendLambda(this, null, 1);
        Object existing31 = entries.get(stateClass);
        ((Collection) (List) (existing31 == null ? MapUtils.putNewList(entries, stateClass) : existing31)).add(holder31);
        n1_2 intents32 = createFlow(LocalResponseCompanion.INSTANCE);
        // Only this intent flow is wrapped in an IntentFlow bound to this view model before it
        // reaches its holder.
        IntentFlow wrappedIntents = new IntentFlow(intents32, this, 2);
        StateHolder holder32 = new StateHolder(wrappedIntents);
        holder32.handler = new IntentAction(this, null, 3);
        Object existing32 = entries.get(stateClass);
        ((Collection) (List) (existing32 == null ? MapUtils.putNewList(entries, stateClass) : existing32)).add(holder32);
        n1_2 intents33 = createFlow(MetaTraderOptionCompanion.INSTANCE);
        StateHolder holder33 = new StateHolder(intents33);
        holder33.handler = new IntentCallback(this, null, 4);
        Object existing33 = entries.get(stateClass);
        ((Collection) (List) (existing33 == null ? MapUtils.putNewList(entries, stateClass) : existing33)).add(holder33);
        n1_2 intents34 = createFlow(DeletedTradeNetworkModelCompanion.INSTANCE);
        StateHolder holder34 = new StateHolder(intents34);
        holder34.handler = new IntentCallback(this, null, 3);
        Object existing34 = entries.get(stateClass);
        ((Collection) (List) (existing34 == null ? MapUtils.putNewList(entries, stateClass) : existing34)).add(holder34);
        // Selection state uses the same registration as tracker events, but with variant 0 of
        // StateSource and StateConsumer and EventMapper variant 2.
        MachineBuilder.registerState(builder, statsSource.selectionState, new StateSource(this, 0), null, null, new EventMapper(2), new StateConsumer(this, 0), null, 76);
        jb0.i_2 depositFlow = statsSource.depositFlow;
        // The deposit flow is used as is, with no profile filter, and feeds StateReducer variant
        // 27.
        StateHolder holder35 = new StateHolder(depositFlow);
        holder35.reducer = new StateReducer(3, null, 27);
        Object existing35 = entries.get(stateClass);
        ((Collection) (List) (existing35 == null ? MapUtils.putNewList(entries, stateClass) : existing35)).add(holder35);
        // Favourites effects follow the traderStats pattern with StateSelector 6, EventMapper 1
        // and EffectCallback variant 1.
        HandlerRegistry.registerEffect(builder, statsSource.favouritesState, new StateSelector(6), new EventMapper(1), new e4_2(new EffectCallback(this, 1)), 32);
        n1_2 intents36 = createFlow(MetaTraderOptionInitial.INSTANCE);
        StateHolder holder36 = new StateHolder(intents36);
        holder36.reducer = new StateReducer(3, null, 28);
        holder36.handler = new IntentAction(this, null, 4);
        Object existing36 = entries.get(stateClass);
        ((Collection) (List) (existing36 == null ? MapUtils.putNewList(entries, stateClass) : existing36)).add(holder36);
        n1_2 intents37 = createFlow(ContactListResponseCompanion.INSTANCE);
        StateHolder holder37 = new StateHolder(intents37);
        holder37.reducer = new StateChange(3, null, 3);
        Object existing37 = entries.get(stateClass);
        ((Collection) (List) (existing37 == null ? MapUtils.putNewList(entries, stateClass) : existing37)).add(holder37);
        // The graph is built from the builder only after every holder and registration above has
        // been added, and the result is wrapped in a MachineFlow.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final IntentStore getIntents() {
        // Returns the same PortfolioIntents object on every call, the one created in the
        // constructor.
        return intents;
    }

    @Override
    public final boolean isReady() {
        // The shared ViewModel.alwaysReady flag short-circuits to true. Otherwise _ref's value is
        // cast to Boolean and unboxed, so a null value there would throw NullPointerException.
        return ViewModel.alwaysReady || (Boolean) _ref.getValue();
    }
}
