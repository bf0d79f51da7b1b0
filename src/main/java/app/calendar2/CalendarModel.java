/*
 * Builds the state machine behind a calendar and trading screen. createState names the ViewState
 * class, pairs an initial ViewState with a ContinuationBlock, and appends a long ordered series of
 * handlers. It then turns the spec into a transition graph wrapped in a MachineFlow. Each handler
 * is a StateHolder around one source flow: either an intent flow obtained through intentFlow from
 * a property-reference object such as OpenCalendarEventProperty, or a data flow taken from an
 * injected view model. A holder gets a reducer built with arity 3, an action built around this
 * model, or both. The injected models are the shared state the handlers read, and dispose resets
 * the steps model whose flow feeds two of them.
 */
package app.calendar2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ralvovo.model.AccountItem;
import app.account4.AccountViewModel;
import app.compose.lambdas.SuspendActionHandler;
import app.analytics.AnalyticsTracker;
import app.cabinet.amount.ArrayFlow;
import app.calendar.filter.ContestViewModel;
import app.calendartabs.MapCalendarTabsContinuation;
import app.auth.remote.FlowCombiner;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine.state.ContinuationBlock;
import app.feature.ConfigQueryContinuation;
import app.feature.SwitchedFlowCollector;
import app.chat.ApplyFlagLambda;
import app.flowutil.FlowUtilsKt;
import app.ui2.TransitionKt;
import app.holders.CalendarHolder;
import app.profile.settings.CoroutineLambda;
import app.listener.DefaultTradingListener;
import app.loaders.LoaderFlows;
import app.loading.ListLoader;
import app.loading.ScreenLoader;
import app.loading.UiEventFlow;
import app.trading.MappedFlow;
import app.maps.ListMaps;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import app.profile.security.StateUpdateLambda;
import app.deposit.ProfitLossMapper;
import app.share.ShareLauncher;
import app.state5.SelectionStore;
import app.steps.StepsViewModel;
import app.sync.work.SyncWorkModel;
import app.tabs.CalendarTab;
import app.tabs.InstrumentCategory;
import app.tabs.InstrumentsTab;
import app.cabinet.application.ToggleSuspendLambda;
import app.traders.TradersViewModel;
import app.trading.SessionProfileFlow;
import app.trading.TradingSessionState;
import app.trading.nav.TradingListener;
import app.trading2.OrderStore;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.viewmodel.TradeViewModel;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * Each collaborator arrives through the constructor and stays in a final public field. createState
 * reads dependencies, watchlist, lifecycle, quotes, userState, markets and preferences to find its
 * source flows, and passes this model itself to every action it builds.
 */
public final class CalendarModel extends ViewModel {
    public final ContestViewModel dependencies;
    public final TradeViewModel analytics;
    public final TradingSessionState watchlist;
    public final StepsViewModel lifecycle;
    public final TradingListener clock;
    public final ShareLauncher errorHandler;
    public final SelectionStore preferences;
    public final SyncWorkModel userState;
    /**
     * Set to true in the constructor and final, so isReady always reports true for this model.
     */
    public final boolean ready;
    public final OrderStore router;
    /**
     * Created by the constructor for each model instance and returned by getIntents.
     * Property-reference objects handed to intentFlow, such as OpenCalendarEventProperty, read
     * their intent fields from a TraderScreenIntents.
     */
    public final TraderScreenIntents intents;
    public final MenuActionListener notifications;
    public final TradersViewModel markets;

    /**
     * Only its accountLoader state flow is read in this class, as one of the fixed loading sources
     * gathered near the end of createState.
     */
    public final AccountViewModel quotes;

    /**
     * Parameter and field names do not match one to one: tradingSessionState goes to watchlist,
     * syncWorkModel to userState, tradersViewModel to markets, accountViewModel to quotes,
     * tradingListener to clock, notificationRouterModel to router, userSessionViewModel to
     * lifecycle, tradesModel to analytics, analyticsTracker to notifications, selectionStore to
     * preferences and shareLauncher to errorHandler.
     */
    public CalendarModel(final ContestViewModel dependencies, final SyncWorkModel syncWorkModel,
                         final TradingSessionState tradingSessionState, final TradersViewModel tradersViewModel,
                         final AccountViewModel accountViewModel, final DefaultTradingListener tradingListener, final OrderStore notificationRouterModel,
                         final StepsViewModel userSessionViewModel, final TradeViewModel tradesModel, final AnalyticsTracker analyticsTracker, final SelectionStore selectionStore, final ShareLauncher shareLauncher) {
        this.dependencies = dependencies;
        this.userState = syncWorkModel;
        this.watchlist = tradingSessionState;
        this.markets = tradersViewModel;
        this.quotes = accountViewModel;
        this.clock = tradingListener;
        this.router = notificationRouterModel;
        this.lifecycle = userSessionViewModel;
        this.analytics = tradesModel;
        this.notifications = analyticsTracker;
        this.preferences = selectionStore;
        this.errorHandler = shareLauncher;
        this.ready = true;
        this.intents = new TraderScreenIntents();
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final MachineFlow createState() {
        // The Kotlin class of ViewState serves twice: it identifies the state type in ScreenSpec,
        // and it is the single key under which every handler below is stored in
        // screenConfig.handlers.
        final KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        final ScreenSpec screenConfig = new ScreenSpec(stateClass);
        // The starting ViewState picks the Favorites instruments tab, the Soon calendar tab, the
        // Favorite account item and the Favorite instrument category, with fresh TradersReady and
        // CalendarReady objects. Reducers such as MapCalendarTabs later copy this state with new
        // values.
        final ViewState initialState = new ViewState(new CalendarHolder(0, 0),
                null, InstrumentsTab.Favorites, null, CalendarTab.Soon, AccountItem.Favorite,
                InstrumentCategory.Favorite, new TradersReady(), new CalendarReady(),
                ResponseCompanionTitle.INSTANCE, null, null, false, null);
        // The initial ViewState and this ContinuationBlock, built around this model, are stored
        // together as the spec's initial pair.
        final ContinuationBlock block = new ContinuationBlock(this, null, 20);
        screenConfig.initial = new Pair(initialState, block);

        // Every handler is appended to the list registered for the state class.
        final jb0.n1_2 flow = intentFlow(NavigateBackProperty.instance);
        final StateHolder holder = new StateHolder(flow);
        holder.action = new ActionContinuation(this, null, 0);
        // Every registration below repeats the same get-or-create step. When map.get returns null,
        // ListMaps.putNewList is called with the map and the class, and the holder goes into the
        // List it returns. Otherwise the holder is appended to the List already stored.
        final LinkedHashMap map = (LinkedHashMap) screenConfig.handlers;
        final Object key = map.get(stateClass);
        ((List) (key == null ? ListMaps.putNewList(map, stateClass) : key)).add(holder);

        // The session flow is cast to MappedFlow. Any other runtime type makes this line throw
        // ClassCastException before any later handler is registered.
        final MappedFlow mappedFlow = (MappedFlow) this.watchlist.sessionFlow;
        final StateHolder holder1 = new StateHolder(mappedFlow);
        holder1.action = new ActionContinuation(this, null, 1);
        final Object key1 = map.get(stateClass);
        ((List) (key1 == null ? ListMaps.putNewList(map, stateClass) : key1)).add(holder1);

        // The contest model supplies five sources: switchedFlow here; listLoader and eventFlow
        // states, both through LoaderFlows.asFlow and as raw loading flows; availableTabs for the
        // combined tabs handler; and sessionProfile for the calendar tabs reducer.
        final ContestViewModel contestViewModel = this.dependencies;
        final SwitchedFlowCollector switchedFlow1 = contestViewModel.switchedFlow;
        final UiEventFlow contestEventsObserver = contestViewModel.eventFlow;
        final ListLoader calendarConditionPreloader = contestViewModel.listLoader;
        final StateHolder holder2 = new StateHolder(switchedFlow1);
        // This holder gets a reducer and no action. StateUpdateLambda is built with arity 3 and a
        // different trailing number at each use: 23, 24, 25, 26, 27 and 28.
        holder2.reducer = new StateUpdateLambda(3, null, 23);
        final Object key2 = map.get(stateClass);
        ((List) (key2 == null ? ListMaps.putNewList(map, stateClass) : key2)).add(holder2);

        final jb0.n1_2 flow1 = intentFlow(PaddingModifierTransitions.instance);
        final StateHolder holder3 = new StateHolder(flow1);
        holder3.action = new IntentHandlerContinuation(this, null, 0);
        final Object key3 = map.get(stateClass);
        ((List) (key3 == null ? ListMaps.putNewList(map, stateClass) : key3)).add(holder3);

        final jb0.n1_2 flow2 = intentFlow(ProfitLossOption.instance);
        final StateHolder holder4 = new StateHolder(flow2);
        holder4.action = new IntentHandlerContinuation(this, null, 1);
        final Object key4 = map.get(stateClass);
        ((List) (key4 == null ? ListMaps.putNewList(map, stateClass) : key4)).add(holder4);

        // Unlike the raw state flows gathered further down, this handler sees the preloader state
        // through LoaderFlows.asFlow, with StateUpdateContinuation built with 0 as reducer.
        final ProfitLossMapper flow5 = LoaderFlows.asFlow(calendarConditionPreloader.state);
        final StateHolder holder5 = new StateHolder(flow5);
        holder5.reducer = new StateUpdateContinuation(3, null, 0);
        final Object key5 = map.get(stateClass);
        ((List) (key5 == null ? ListMaps.putNewList(map, stateClass) : key5)).add(holder5);

        final StepsViewModel stepsViewModel = this.lifecycle;
        // The lifecycle steps flow is transformed with ConfigQueryContinuation built with 23 and
        // drives RefreshLambda. The same steps flow is transformed again with 24 further down for
        // ToggleSuspendLambda, so one source feeds two handlers.
        final jb0.i_2 flow6 = FlowUtilsKt.transformFlow(stepsViewModel.steps, new ConfigQueryContinuation(2,
                null, 23));
        final StateHolder holder6 = new StateHolder(flow6);
        holder6.action = new RefreshLambda(this, null);
        final Object key6 = map.get(stateClass);
        ((List) (key6 == null ? ListMaps.putNewList(map, stateClass) : key6)).add(holder6);

        final jb0.n1_2 flow7 = intentFlow(OpenInstrumentProperty.instance);
        final StateHolder holder7 = new StateHolder(flow7);
        holder7.reducer = new StateUpdateContinuation(3, null, 2);
        // This holder carries both a reducer and an action for the same OpenInstrumentProperty
        // intent flow.
        holder7.action = new CalendarEffectLambda(this, null, 2);
        final Object key7 = map.get(stateClass);
        ((List) (key7 == null ? ListMaps.putNewList(map, stateClass) : key7)).add(holder7);

        // Four loading sources come from fixed places: the quotes account loader, the contest list
        // loader, the contest event flow and the userState sync loader. Each state flow is cast to
        // jb0.z1_2, so any other runtime type fails here with ClassCastException.
        final jb0.z1_2 mutableStateFlow1 = (jb0.z1_2) this.quotes.accountLoader.state.flow;
        final jb0.z1_2 mutableStateFlow2 = (jb0.z1_2) calendarConditionPreloader.state.flow;
        final jb0.z1_2 mutableStateFlow3 = (jb0.z1_2) contestEventsObserver.state.flow;
        final SyncWorkModel syncWorkModel = this.userState;
        final jb0.z1_2 mutableStateFlow4 = (jb0.z1_2) syncWorkModel.syncLoader.state.flow;
        final Collection collection = Arrays.asList(new jb0.i_2[]{mutableStateFlow1, mutableStateFlow2,
                mutableStateFlow3, mutableStateFlow4});
        final TradersViewModel tradersViewModel = this.markets;
        // One state flow per loader value of the traders model is copied into list. The map is
        // iterated only here, while createState runs, so list holds just the loaders present at
        // that moment.
        final Iterable loaders = tradersViewModel.loaders.values();
        final ArrayList list = new ArrayList(s70.w_2.m(loaders, 10));
        final Iterator iterator = loaders.iterator();
        while (iterator.hasNext()) {
            list.add((jb0.z1_2) ((ScreenLoader) iterator.next()).state.flow);
        }
        final jb0.i_2[] array = (jb0.i_2[]) ((Collection) s70.d0_2.n0(s70.d0_2.X(collection, list))).toArray(new
                jb0.i_2[0]);
        // The loading handler listens to the flow built from this ArrayFlow, with ApplyFlagLambda
        // built with 5 as its reducer and no action.
        final ArrayFlow arrayFlow = new ArrayFlow(array, 7);
        final jb0.i_2 loadingFlow = jb0.u_2.p(arrayFlow);
        final StateHolder holder8 = new StateHolder(loadingFlow);
        holder8.reducer = new ApplyFlagLambda(3, null, 5);
        final Object key8 = map.get(stateClass);
        ((List) (key8 == null ? ListMaps.putNewList(map, stateClass) : key8)).add(holder8);

        final jb0.i_2 flow9 = FlowUtilsKt.transformFlow(stepsViewModel.steps, new ConfigQueryContinuation(2,
                null, 24));
        final StateHolder holder9 = new StateHolder(flow9);
        holder9.action = new ToggleSuspendLambda(this, null, 2);
        final Object key9 = map.get(stateClass);
        ((List) (key9 == null ? ListMaps.putNewList(map, stateClass) : key9)).add(holder9);

        final jb0.i_2 itemsFlow = this.preferences.items;
        final jb0.i_2 availableTabsFlow = contestViewModel.availableTabs;
        final RalvoVoIntents mapper = RalvoVoIntents.INSTANCE;
        // preferences.items and contestViewModel.availableTabs reach this handler only through
        // RalvoVoIntents as the mapper. The handler has both a reducer and an action.
        final FlowCombiner flowCombiner = new FlowCombiner(itemsFlow, availableTabsFlow, mapper, 1);
        final StateHolder holder10 = new StateHolder(flowCombiner);
        // DeletedMessageCompanion built with 0 reduces the combined preferences and tabs values,
        // while SuspendActionHandler built with 10 runs against this model. The traders pair below
        // uses the same two classes with 1 and 11.
        holder10.reducer = new DeletedMessageCompanion(3, null, 0);
        holder10.action = new SuspendActionHandler(this, null, 10);
        final Object key10 = map.get(stateClass);
        ((List) (key10 == null ? ListMaps.putNewList(map, stateClass) : key10)).add(holder10);

        final jb0.n1_2 flow10 = intentFlow(CoroutineIntentProperty.instance);
        final StateHolder holder11 = new StateHolder(flow10);
        holder11.action = new CoroutineLambda(this, null, 11);
        final Object key11 = map.get(stateClass);
        ((List) (key11 == null ? ListMaps.putNewList(map, stateClass) : key11)).add(holder11);

        final jb0.n1_2 flow11 = intentFlow(PresenterLambdaRef.instance);
        final StateHolder holder12 = new StateHolder(flow11);
        holder12.action = new ActionContinuation(this, null, 2);
        final Object key12 = map.get(stateClass);
        ((List) (key12 == null ? ListMaps.putNewList(map, stateClass) : key12)).add(holder12);

        final jb0.i_2 flow12 = syncWorkModel.updates;
        final StateHolder holder13 = new StateHolder(flow12);
        // Sync updates feed StateUpdateLambda built with 25 as a reducer, with no action.
        holder13.reducer = new StateUpdateLambda(3, null, 25);
        final Object key13 = map.get(stateClass);
        ((List) (key13 == null ? ListMaps.putNewList(map, stateClass) : key13)).add(holder13);

        final jb0.n1_2 flow13 = intentFlow(OpenInstrumentPropertyRef.instance);
        final StateHolder holder14 = new StateHolder(flow13);
        holder14.action = new Attachment(this, null, 0);
        final Object key14 = map.get(stateClass);
        ((List) (key14 == null ? ListMaps.putNewList(map, stateClass) : key14)).add(holder14);

        final jb0.n1_2 flow14 = intentFlow(CopyingRef.instance);
        final StateHolder holder15 = new StateHolder(flow14);
        holder15.action = new CalendarEffectLambda(this, null, 1);
        final Object key15 = map.get(stateClass);
        ((List) (key15 == null ? ListMaps.putNewList(map, stateClass) : key15)).add(holder15);

        final jb0.n1_2 flow15 = intentFlow(CloseTradeResponseCompanion.instance);
        final StateHolder holder16 = new StateHolder(flow15);
        holder16.reducer = new StateUpdateLambda(3, null, 26);
        final Object key16 = map.get(stateClass);
        ((List) (key16 == null ? ListMaps.putNewList(map, stateClass) : key16)).add(holder16);

        // The contest event loader appears twice: as a raw state flow in the loading array above,
        // and here through LoaderFlows.asFlow, with AppScope built with 0 as reducer.
        final ProfitLossMapper flow18 = LoaderFlows.asFlow(contestEventsObserver.state);
        final StateHolder holder17 = new StateHolder(flow18);
        holder17.reducer = new AppScope(3, null, 0);
        final Object key17 = map.get(stateClass);
        ((List) (key17 == null ? ListMaps.putNewList(map, stateClass) : key17)).add(holder17);

        final jb0.n1_2 flow19 = intentFlow(OpenCalendarEventProperty.instance);
        final StateHolder holder18 = new StateHolder(flow19);
        holder18.action = new OpenEventEffect(this, null, 0);
        final Object key18 = map.get(stateClass);
        ((List) (key18 == null ? ListMaps.putNewList(map, stateClass) : key18)).add(holder18);

        final SessionProfileFlow sessionProfileFlow = contestViewModel.sessionProfile;
        final StateHolder holder19 = new StateHolder(sessionProfileFlow);
        // MapCalendarTabs built with 0 casts each value of this flow to a Map keyed by
        // CalendarTabSource with TabRate values, and writes a CalendarReady into the state. Other
        // value types throw ClassCastException there.
        holder19.reducer = new MapCalendarTabs(3, null, 0);
        final Object key19 = map.get(stateClass);
        ((List) (key19 == null ? ListMaps.putNewList(map, stateClass) : key19)).add(holder19);

        final jb0.n1_2 flow22 = intentFlow(OpenCalendarEventsProperty.instance);
        final StateHolder holder20 = new StateHolder(flow22);
        holder20.action = new CalendarEffectLambda(this, null, 0);
        final Object key20 = map.get(stateClass);
        ((List) (key20 == null ? ListMaps.putNewList(map, stateClass) : key20)).add(holder20);

        final jb0.n1_2 flow23 = intentFlow(SelectCalendarEventsTabProperty.instance);
        final StateHolder holder21 = new StateHolder(flow23);
        holder21.reducer = new StateUpdateLambda(3, null, 24);
        // The select and retry intents for the calendar events tab each pair a reducer with
        // OpenInstrumentContinuation, built with 1 here and 0 for the retry intent below.
        holder21.action = new OpenInstrumentContinuation(this, null, 1);
        final Object key21 = map.get(stateClass);
        ((List) (key21 == null ? ListMaps.putNewList(map, stateClass) : key21)).add(holder21);

        final jb0.n1_2 flow24 = intentFlow(RetryCalendarEventsTabProperty.instance);
        final StateHolder holder22 = new StateHolder(flow24);
        holder22.reducer = new StateUpdateContinuation(3, null, 1);
        holder22.action = new OpenInstrumentContinuation(this, null, 0);
        final Object key22 = map.get(stateClass);
        ((List) (key22 == null ? ListMaps.putNewList(map, stateClass) : key22)).add(holder22);

        final jb0.n1_2 flow5_ = intentFlow(OpenCalendarEventRef.instance);
        final StateHolder holder23 = new StateHolder(flow5_);
        // OpenEventEffect built with 1 handles this second open-event intent. Both of its kinds
        // emit CalendarDetails with the event's localUuid from this model, like kind 0 registered
        // above.
        holder23.action = new OpenEventEffect(this, null, 1);
        final Object key23 = map.get(stateClass);
        ((List) (key23 == null ? ListMaps.putNewList(map, stateClass) : key23)).add(holder23);

        final jb0.n1_2 flow25 = intentFlow(OpenFastTransactionsProperty.instance);
        final StateHolder holder24 = new StateHolder(flow25);
        holder24.action = new Attachment(this, null, 1);
        final Object key24 = map.get(stateClass);
        ((List) (key24 == null ? ListMaps.putNewList(map, stateClass) : key24)).add(holder24);

        final FlowCombiner sessionHoursFlow = syncWorkModel.combinedFlow;
        final StateHolder holder25 = new StateHolder(sessionHoursFlow);
        // MapCalendarTabs built with 1 treats each combined sync value as a Map keyed by
        // MarketType and groups it into instrument categories. It writes an InstrumentsReady and
        // may move the selected category from Favorite to Currency.
        holder25.reducer = new MapCalendarTabs(3, null, 1);
        final Object key25 = map.get(stateClass);
        ((List) (key25 == null ? ListMaps.putNewList(map, stateClass) : key25)).add(holder25);

        final jb0.n1_2 flow25_ = intentFlow(OpenSignalsProperty.instance);
        final StateHolder holder26 = new StateHolder(flow25_);
        holder26.action = new CalendarEffectLambda(this, null, 3);
        final Object key26 = map.get(stateClass);
        ((List) (key26 == null ? ListMaps.putNewList(map, stateClass) : key26)).add(holder26);

        final jb0.n1_2 flow25__ = intentFlow(SelectSignalsTabProperty.instance);
        final StateHolder holder27 = new StateHolder(flow25__);
        holder27.reducer = new StateUpdateLambda(3, null, 27);
        final Object key27 = map.get(stateClass);
        ((List) (key27 == null ? ListMaps.putNewList(map, stateClass) : key27)).add(holder27);

        final jb0.n1_2 flow25___ = intentFlow(OpenTradersProperty.instance);
        final StateHolder holder28 = new StateHolder(flow25___);
        holder28.action = new CalendarEffectLambda(this, null, 4);
        final Object key28 = map.get(stateClass);
        ((List) (key28 == null ? ListMaps.putNewList(map, stateClass) : key28)).add(holder28);

        final ArrayFlow flow26 = tradersViewModel.combinedFlow;
        final SwitchedFlowCollector flow27 = tradersViewModel.switchedFlow;
        final RetryRef retryRef = new RetryRef(3, null, 0);
        // RetryRef, built with arity 3, fills the same mapper slot for the traders combined and
        // switched flows that RalvoVoIntents fills for the preferences pair.
        final FlowCombiner flowCombiner2 = new FlowCombiner(flow26, flow27, retryRef, 1);
        final StateHolder holder29 = new StateHolder(flowCombiner2);
        holder29.reducer = new DeletedMessageCompanion(3, null, 1);
        holder29.action = new SuspendActionHandler(this, null, 11);
        final Object key29 = map.get(stateClass);
        ((List) (key29 == null ? ListMaps.putNewList(map, stateClass) : key29)).add(holder29);

        final LinkedHashMap loadingStates = tradersViewModel.loaders;
        // accumulator is sized to the current loader count and gets one LoaderFlows.asFlow flow
        // per map entry, in the LinkedHashMap's insertion order. With no loaders it stays empty,
        // and the jb0.u_2 call receives an empty list.
        final ArrayList accumulator = new ArrayList(loadingStates.size());
        final Iterator<Map.Entry> entryIterator = loadingStates.entrySet().iterator();

        while (entryIterator.hasNext()) {
            final Map.Entry entry = entryIterator.next();
            final ProfitLossMapper flow27_ = LoaderFlows.asFlow(((ScreenLoader) entry.getValue()).state);
            accumulator.add(flow27_);
        }

        final jb0.e_2 flow54 = jb0.u_2.D(accumulator);
        final StateHolder holder54 = new StateHolder(flow54);
        holder54.reducer = new AppScope(3, null, 1);
        final Object key54 = map.get(stateClass);
        ((List) (key54 == null ? ListMaps.putNewList(map, stateClass) : key54)).add(holder54);

        final jb0.n1_2 flow120 = intentFlow(CalendarReadyRef.instance);
        final StateHolder holder120 = new StateHolder(flow120);
        // The CalendarReady intent has only an action, MapCalendarTabsContinuation built with 10,
        // and no reducer.
        holder120.action = new MapCalendarTabsContinuation(this, null, 10);
        final Object key120 = map.get(stateClass);
        ((List) (key120 == null ? ListMaps.putNewList(map, stateClass) : key120)).add(holder120);

        final jb0.n1_2 flow55_ = intentFlow(TradingUpdateRef.instance);
        final StateHolder holder55_ = new StateHolder(flow55_);
        holder55_.reducer = new StateUpdateLambda(3, null, 28);
        // The trading update and traders-tab retry intents each pair a state reducer with
        // PrefetchContinuation, built with 0 and 1.
        holder55_.action = new PrefetchContinuation(this, null, 0);
        final Object key55_ = map.get(stateClass);
        ((List) (key55_ == null ? ListMaps.putNewList(map, stateClass) : key55_)).add(holder55_);

        final jb0.n1_2 flow126 = intentFlow(RetryTradersTabProperty.instance);
        final StateHolder holder126 = new StateHolder(flow126);
        holder126.reducer = new StateUpdateContinuation(3, null, 3);
        holder126.action = new PrefetchContinuation(this, null, 1);
        final Object key126 = map.get(stateClass);
        ((List) (key126 == null ? ListMaps.putNewList(map, stateClass) : key126)).add(holder126);
        // buildTransitionGraph runs only after the last holder is appended, so a new handler must
        // be registered above this line to be in the spec it reads.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenConfig));
    }

    @Override
    public final void dispose() {
        // Disposing resets the lifecycle steps model, whose steps flow feeds the RefreshLambda and
        // ToggleSuspendLambda handlers registered in createState.
        this.lifecycle.reset();
    }
}
