/*
 * Builds the dashboard's state machine. DashboardScreen holds the data source, the view models and
 * its DashboardActions, and buildItems assembles a ScreenSpec keyed by the ViewState class. It
 * sets an initial ViewState with a start action, then attaches a StateHolder to each data flow,
 * the feature-flag flow, the feedback prompt flow and each subscribed intent. It adds two
 * TransitionKt bindings for the data source's intent and result flows, and finally converts the
 * spec with SpecBuilder into the MachineFlow it returns.
 */
package app.actions;

import app.account4.AccountViewModel;

import adapters.FlowWrapper;

import collections.EmptyList;

import app.auth.remote.FlowCombiner;

import com.google.android.gms.internal.measurement.e4_2;

import data.DataSource;

import featureflags.FeatureFlag;

import app.feedback.FeedbackTriggerViewModel;

import app.continuation2.FlagResolver;

import flow.Flow;

import flow.HotFlow;

import intents.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import loading.LoadStateInitial;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.coroutine2.MapUtils;

import app.viewmodel2.MarketViewModel;

import app.coroutine.ViewModel;

import kotlin.jvm.internal.Reflection;

import app.common.ScreenSpec;

import streams.ValueFlow;

import app.trading.nav.TradingListener;

import app.ui2.TransitionKt;

import debug.tokens.FlowAdapters;

import debug.tokens.SpecBuilder;

public final class DashboardScreen extends ViewModel {
    public final DataSource dataSource;
    /**
     * Holds the AccountViewModel argument; buildItems reads only its settings flow.
     */
    public final AccountViewModel userSettings;
    /**
     * Holds the FeedbackTriggerViewModel argument; buildItems adapts its promptState flow.
     */
    public final FeedbackTriggerViewModel accountState;
    public final FlagResolver featureFlags;
    /**
     * Holds the MarketViewModel argument, which is assignable to TradingListener.
     */
    public final TradingListener environment;
    /**
     * Created once per screen here and handed out by getActions.
     */
    public final DashboardActions actions;

    public DashboardScreen(DataSource dataSource, AccountViewModel accountViewModel, FeedbackTriggerViewModel feedbackTriggerViewModel, FlagResolver flagResolver, MarketViewModel marketViewModel) {
        this.dataSource = dataSource;
        this.userSettings = accountViewModel;
        this.accountState = feedbackTriggerViewModel;
        this.featureFlags = flagResolver;
        this.environment = marketViewModel;
        this.actions = new DashboardActions();
    }

    @Override
    public final MviIntentHolder getActions() {
        return this.actions;
    }

    @Override
    public final MachineFlow buildItems() {
        // The Kotlin class of ViewState is both the ScreenSpec's state type and the key under
        // which every holder below is listed.
        KClass stateClass = Reflection.factory.kotlinClass(ViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(stateClass);
        EmptyList emptyList = EmptyList.INSTANCE;
        LoadStateInitial initialLoadState = LoadStateInitial.INSTANCE;
        // Starts with both load slots at LoadStateInitial, an empty list, and false and null
        // values. Cases 1 and 0 of DashboardFunction2 later replace the first and sixth of these
        // slots.
        ViewState initialState = new ViewState(initialLoadState, null, emptyList, false, null, initialLoadState, false);
        // ActionSuspendLambda index 0 is paired with the initial state as the spec's starting
        // action, and it is given this screen.
        ActionSuspendLambda initAction = new ActionSuspendLambda(this, null, 0);
        screenSpec.initial = new Pair<>(initialState, initAction);
        DataSource dataSource = this.dataSource;
        Flow statusFlow = dataSource.statusFlow;
        // statusFlow is the first holder, so it sits at the head of the stateClass list.
        StateHolder stateHolder = new StateHolder(statusFlow);
        // Data-driven holders (status, combined items, header, widget-catalog flag and config) set
        // activeState, while intent holders and the feedback prompt set pendingState.
        stateHolder.activeState = new FlagUpdateLambda(3, null, 0);
        // Holders are collected in a list per state class; the list is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object list = handlers.get(stateClass);
        ((List) (list == null ? MapUtils.putNewList(handlers, stateClass) : list)).add(stateHolder);
        Flow itemsFlow = dataSource.itemsFlow;
        ValueFlow settings = this.userSettings.settings;
        // itemsFlow and this settings callback go into one FlowCombiner with
        // StateReducerContinuation index 1. The combined flow then gets its own holder, whose
        // activeState is index 2 of the same class.
        AccessibilityCallback accessibilityCallback = new AccessibilityCallback(settings, 0);
        StateReducerContinuation combineReducer = new StateReducerContinuation(3, null, 1);
        FlowCombiner combined = new FlowCombiner(itemsFlow, accessibilityCallback, combineReducer, 1);
        StateHolder stateHolder2 = new StateHolder(combined);
        stateHolder2.activeState = new StateReducerContinuation(3, null, 2);
        Object list2 = handlers.get(stateClass);
        ((List) (list2 == null ? MapUtils.putNewList(handlers, stateClass) : list2)).add(stateHolder2);
        // Each subscribed intent gets a holder whose MenuActionSuspend index picks its handler.
        // navigateBack uses 12, and the other holders use 0 to 11 in order of appearance, ending
        // with the feedback prompt at 11. openWidgets and performFinanceAction use
        // ActionHandlerContinuation 0 and 1 instead.
        HotFlow navigateBackFlow = intentsOf(NavigateBackProperty.instance);
        StateHolder stateHolder3 = new StateHolder(navigateBackFlow);
        stateHolder3.pendingState = new MenuActionSuspend(this, null, 12);
        Object list3 = handlers.get(stateClass);
        ((List) (list3 == null ? MapUtils.putNewList(handlers, stateClass) : list3)).add(stateHolder3);
        Flow headerFlow = dataSource.headerFlow;
        StateHolder stateHolder4 = new StateHolder(headerFlow);
        // StateReducerContinuation indices are spread over config (0), the combiner (1), the
        // combined flow (2) and headerFlow (3).
        stateHolder4.activeState = new StateReducerContinuation(3, null, 3);
        Object list4 = handlers.get(stateClass);
        ((List) (list4 == null ? MapUtils.putNewList(handlers, stateClass) : list4)).add(stateHolder4);
        HotFlow openProfileFlow = intentsOf(OpenProfileProperty.instance);
        StateHolder stateHolder5 = new StateHolder(openProfileFlow);
        stateHolder5.pendingState = new MenuActionSuspend(this, null, 0);
        Object list5 = handlers.get(stateClass);
        ((List) (list5 == null ? MapUtils.putNewList(handlers, stateClass) : list5)).add(stateHolder5);
        HotFlow openAboutFlow = intentsOf(OpenAboutAttachmentProperty.reference);
        StateHolder stateHolder6 = new StateHolder(openAboutFlow);
        stateHolder6.pendingState = new MenuActionSuspend(this, null, 1);
        Object list6 = handlers.get(stateClass);
        ((List) (list6 == null ? MapUtils.putNewList(handlers, stateClass) : list6)).add(stateHolder6);
        HotFlow openSocialNetworksFlow = intentsOf(OpenSocialNetworksProperty.reference);
        StateHolder stateHolder7 = new StateHolder(openSocialNetworksFlow);
        stateHolder7.pendingState = new MenuActionSuspend(this, null, 2);
        Object list7 = handlers.get(stateClass);
        ((List) (list7 == null ? MapUtils.putNewList(handlers, stateClass) : list7)).add(stateHolder7);
        HotFlow openApplicationsFlow = intentsOf(OpenApplicationsAndPartnersProperty.reference);
        StateHolder stateHolder8 = new StateHolder(openApplicationsFlow);
        stateHolder8.pendingState = new MenuActionSuspend(this, null, 3);
        Object list8 = handlers.get(stateClass);
        ((List) (list8 == null ? MapUtils.putNewList(handlers, stateClass) : list8)).add(stateHolder8);
        HotFlow openReferralFlow = intentsOf(OpenReferralProgramProperty.reference);
        StateHolder stateHolder9 = new StateHolder(openReferralFlow);
        stateHolder9.pendingState = new MenuActionSuspend(this, null, 4);
        Object list9 = handlers.get(stateClass);
        ((List) (list9 == null ? MapUtils.putNewList(handlers, stateClass) : list9)).add(stateHolder9);
        HotFlow openContestsFlow = intentsOf(OpenContestsProperty.reference);
        StateHolder stateHolder10 = new StateHolder(openContestsFlow);
        stateHolder10.pendingState = new MenuActionSuspend(this, null, 5);
        Object list10 = handlers.get(stateClass);
        ((List) (list10 == null ? MapUtils.putNewList(handlers, stateClass) : list10)).add(stateHolder10);
        // The WidgetCatalog feature flag is observed as a flow and handled by FlagUpdateLambda
        // index 1; index 0 handles statusFlow.
        Flow widgetCatalogFlow = this.featureFlags.observe(FeatureFlag.WidgetCatalog);
        StateHolder stateHolder11 = new StateHolder(widgetCatalogFlow);
        stateHolder11.activeState = new FlagUpdateLambda(3, null, 1);
        Object list11 = handlers.get(stateClass);
        ((List) (list11 == null ? MapUtils.putNewList(handlers, stateClass) : list11)).add(stateHolder11);
        HotFlow openWidgetsFlow = intentsOf(OpenWidgetsProperty.openWidgets);
        StateHolder stateHolder12 = new StateHolder(openWidgetsFlow);
        stateHolder12.pendingState = new ActionHandlerContinuation(this, null, 0);
        Object list12 = handlers.get(stateClass);
        ((List) (list12 == null ? MapUtils.putNewList(handlers, stateClass) : list12)).add(stateHolder12);
        HotFlow openAllFinancesFlow = intentsOf(OpenAllFinancesActionsProperty.openAllFinancesActions);
        StateHolder stateHolder13 = new StateHolder(openAllFinancesFlow);
        stateHolder13.pendingState = new MenuActionSuspend(this, null, 6);
        Object list13 = handlers.get(stateClass);
        ((List) (list13 == null ? MapUtils.putNewList(handlers, stateClass) : list13)).add(stateHolder13);
        HotFlow performFinanceFlow = intentsOf(PerformFinanceActionProperty.instance);
        StateHolder stateHolder14 = new StateHolder(performFinanceFlow);
        stateHolder14.pendingState = new ActionHandlerContinuation(this, null, 1);
        Object list14 = handlers.get(stateClass);
        ((List) (list14 == null ? MapUtils.putNewList(handlers, stateClass) : list14)).add(stateHolder14);
        HotFlow twentyYearsFlow = intentsOf(OpenTwentyYearsChallengeDetailsProperty.instance);
        StateHolder stateHolder15 = new StateHolder(twentyYearsFlow);
        stateHolder15.pendingState = new MenuActionSuspend(this, null, 7);
        Object list15 = handlers.get(stateClass);
        ((List) (list15 == null ? MapUtils.putNewList(handlers, stateClass) : list15)).add(stateHolder15);
        HotFlow newYearFlow = intentsOf(OpenNewYearContentProperty.instance);
        StateHolder stateHolder16 = new StateHolder(newYearFlow);
        stateHolder16.pendingState = new MenuActionSuspend(this, null, 8);
        Object list16 = handlers.get(stateClass);
        ((List) (list16 == null ? MapUtils.putNewList(handlers, stateClass) : list16)).add(stateHolder16);
        Flow configFlow = dataSource.configFlow;
        StateHolder stateHolder17 = new StateHolder(configFlow);
        stateHolder17.activeState = new StateReducerContinuation(3, null, 0);
        Object list17 = handlers.get(stateClass);
        ((List) (list17 == null ? MapUtils.putNewList(handlers, stateClass) : list17)).add(stateHolder17);
        // Binds intentFlow with three functions: DashboardFunction1 index 0 reads intentState,
        // DashboardFunction2 index 0 writes a new LoadState into a copy, and DashboardFunction0
        // index 0, wrapped in e4_2, sends null on intentFlow again. The final 48 is passed to bind
        // as is.
        TransitionKt.bind(screenSpec, dataSource.intentFlow, new DashboardFunction1(0), new DashboardFunction2(0), new e4_2(new DashboardFunction0(this, 0)), 48);
        // Same binding for resultFlow, using index 1 of all three functions, so the resend goes to
        // resultFlow.
        TransitionKt.bind(screenSpec, dataSource.resultFlow, new DashboardFunction1(1), new DashboardFunction2(1), new e4_2(new DashboardFunction0(this, 1)), 48);
        HotFlow joinedFlow = intentsOf(JoinedProperty.instance);
        StateHolder stateHolder18 = new StateHolder(joinedFlow);
        stateHolder18.pendingState = new MenuActionSuspend(this, null, 9);
        Object list18 = handlers.get(stateClass);
        ((List) (list18 == null ? MapUtils.putNewList(handlers, stateClass) : list18)).add(stateHolder18);
        HotFlow contestFlow = intentsOf(ContestModelCompanion.instance);
        StateHolder stateHolder19 = new StateHolder(contestFlow);
        stateHolder19.pendingState = new MenuActionSuspend(this, null, 10);
        Object list19 = handlers.get(stateClass);
        ((List) (list19 == null ? MapUtils.putNewList(handlers, stateClass) : list19)).add(stateHolder19);
        // The feedback prompt is adapted to a Flow with FlowAdapters.toFlow and false, then
        // handled like an intent by MenuActionSuspend index 11.
        FlowWrapper promptFlow = FlowAdapters.toFlow(this.accountState.promptState.flow, false);
        StateHolder stateHolder20 = new StateHolder(promptFlow);
        stateHolder20.pendingState = new MenuActionSuspend(this, null, 11);
        Object list20 = handlers.get(stateClass);
        ((List) (list20 == null ? MapUtils.putNewList(handlers, stateClass) : list20)).add(stateHolder20);
        // Conversion runs only after all twenty holders and both bindings are on screenSpec, so
        // the MachineConfig is built from the full registration.
        MachineConfig config = SpecBuilder.build(screenSpec);
        // Returns a new MachineFlow on each call, since the spec is rebuilt every time buildItems
        // runs.
        return new MachineFlow(config);
    }
}
