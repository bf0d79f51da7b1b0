/*
 * Trade screen view model that wires data sources and user intents into a state machine over
 * ViewState. The constructor only stores its sources and creates the intents and a stateFlow
 * holding null. buildMachine then creates a ScreenSpec with an initial state and registers twenty
 * StateHolders, each pairing a source or intent flow with the handlers to run on it. It also binds
 * the portfolio sync events and finally turns the spec into a MachineFlow. Every holder is added
 * to the one handler list kept for ViewState, in the order written.
 */
package app.trading3;

import analytics4.ActionLambda;
import analytics5.SortKind;

import app.account4.AccountViewModel;
import app.analytics2.PrivacyScreenViewModel;
import app.auth.remote.FlowCombiner;
import app.binding.IntentBinder;
import app.cabinet.copying.TradeStateReducer;
import app.cards.ContentLambda;
import app.channel.CoroutineDispatcherRef;
import app.chart.model.OrderSide;
import app.collections.EmptyList;
import app.collections.Maps;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.continuation2.FlagResolver;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.coroutines2.SuspendLambdaDispatch;
import app.di6.MapperThunk;
import app.feature.SwitchedFlowCollector;
import app.flow.coroutines.StateActionCoroutine;
import app.actions.TransformedFlow;
import app.flowutil.FlowUtilsKt;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;
import app.stream.Flow;
import app.stream.Flow2;
import app.stream.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.work.SyncWorkState;
import app.tradehistory.ComposeLambda;
import app.trading.nav.TradingListener;
import app.trading.ui.TradeVolumeState;
import app.transforms.TransformLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.Surface2;
import app.ui2.TransitionKt;
import app.viewmodel.SettingsViewModel;
import app.viewmodel2.MarketViewModel;

import currency2.CurrencyUSD;
import currency2.Money;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.reflect.KClass;

import markets.AnalyticsTab;
import markets.Exchange;
import markets.MarketDay;
import markets.MarketFilter;

import numberformat.NumberFormatter;

public final class TradeViewModel extends ViewModel {

    public final PrivacyScreenViewModel dataSource;
    public final SyncWorkState portfolioSource;
    public final SettingsViewModel settingsSource;
    public final AccountViewModel accountSource;
    public final TradingListener marketSource;
    public final MapperThunk feedSource;
    public final FlagResolver sessionSource;
    public final AnalyticsTab tradeParams;
    public final Exchange tradeOptions;
    /**
     * Starts out null and later reaches holder17 through FlowUtils.stateIn.
     */
    public final MutableStateFlow stateFlow;
    public final TradeIntents intents;

    public TradeViewModel(PrivacyScreenViewModel dataSource, SyncWorkState portfolioSource, SettingsViewModel settingsSource,
                          AccountViewModel accountSource, MarketViewModel marketSource, MapperThunk feedSource,
                          FlagResolver sessionSource, AnalyticsTab tradeParams, Exchange tradeOptions) {
        this.dataSource = dataSource;
        this.portfolioSource = portfolioSource;
        this.settingsSource = settingsSource;
        this.accountSource = accountSource;
        this.marketSource = marketSource;
        this.feedSource = feedSource;
        this.sessionSource = sessionSource;
        this.tradeParams = tradeParams;
        this.tradeOptions = tradeOptions;
        // Holds null until a value is set, so the stateIn flow built from it begins with null.
        this.stateFlow = FlowUtils.mutableStateFlow(null);
        this.intents = new TradeIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        final PrivacyScreenViewModel dataSource = this.dataSource;
        final SyncWorkState portfolioSource = this.portfolioSource;
        final AccountViewModel accountSource = this.accountSource;
        // The ViewState class serves both as the spec's state type and as the key under which
        // every holder is stored in handlers.
        KClass viewStateClass = Reflection.INSTANCE.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(viewStateClass);
        // Each add below appends to the list for viewStateClass, so holder order follows the order
        // of this method.
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;

        Map cards = Maps.emptyMap();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Initial state: both currency slots hold Currency2.INSTANCE, plus the tab and exchange
        // given to this model. It has no cards or instruments, sort kind Period, day Today and
        // filter Popular. Its traded instrument is on the buying side, with a zero USD amount and
        // a percentage formatted from zero at scale 1.
        ViewState initialState = new ViewState(Currency2.INSTANCE, Currency2.INSTANCE, this.tradeParams, this.tradeOptions,
                null, cards, emptyList, null, false, false, SortKind.Period, MarketDay.Today, MarketFilter.Popular,
                null, false, new TradedInstrument(null, emptyList, NumberFormatter.formatPercentWith(BigDecimal.ZERO.setScale(1), false, false, 0, null, 15),
                OrderSide.Buying, new Money(Money.ZERO, CurrencyUSD.instance)),
                false, new TradeVolumeState(null, null, false, 255), null, null);
        // ContestIntentHandler is paired with the initial state in spec.initialState.
        ContestIntentHandler startHandler = new ContestIntentHandler(this, null, 14);
        spec.initialState = new Pair<>(initialState, startHandler);

        // Buy intent: flowOf gets BuyProperty.buyRef, and the holder gets
        // OrderPlacementContinuation and ShowMessageContinuation with index 0. The sell block
        // below differs only in using index 1 for both.
        Flow2 flow1 = flowOf(BuyProperty.buyRef);
        StateHolder holder1 = new StateHolder(flow1);
        holder1.activeState = new OrderPlacementContinuation(this, null, 0);
        holder1.pendingState = new ShowMessageContinuation(this, null, 0);
        // When get returns null, MapUtils.getOrPut supplies the list instead; the same pattern
        // repeats for every holder below.
        Object list1 = handlers.get(viewStateClass);
        ((Collection) (List) (list1 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list1)).add(holder1);

        Flow2 flow2 = flowOf(SellProperty.sellRef);
        StateHolder holder2 = new StateHolder(flow2);
        holder2.activeState = new OrderPlacementContinuation(this, null, 1);
        holder2.pendingState = new ShowMessageContinuation(this, null, 1);
        Object list2 = handlers.get(viewStateClass);
        ((Collection) (List) (list2 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list2)).add(holder2);

        // Open trade, like open details further down, sets only a pendingState:
        // StateActionCoroutine with index 23 here and 22 there.
        Flow2 flow3 = flowOf(OpenTradeProperty.openTradeRef);
        StateHolder holder3 = new StateHolder(flow3);
        holder3.pendingState = new StateActionCoroutine(this, null, 23);
        Object list3 = handlers.get(viewStateClass);
        ((Collection) (List) (list3 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list3)).add(holder3);

        // Navigate back sets only a pendingState, TradeActionsContinuation index 1.
        Flow2 flow4 = flowOf(NavigateBackProperty.navigateBackRef);
        StateHolder holder4 = new StateHolder(flow4);
        holder4.pendingState = new TradeActionsContinuation(this, null, 1);
        Object list4 = handlers.get(viewStateClass);
        ((Collection) (List) (list4 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list4)).add(holder4);

        // The data flows here and below (footer, sync status, sync progress, stateFlow, selected
        // tab) set only an activeState. Their ReducerContinuation instances differ by the last
        // argument: 5 here, 0 and 1 for sync status and progress, 3 for stateFlow and 4 for the
        // selected tab.
        Flow footerFlow = dataSource.footerFlow;
        StateHolder holder5 = new StateHolder(footerFlow);
        holder5.activeState = new ReducerContinuation(3, null, 5);
        Object list5 = handlers.get(viewStateClass);
        ((Collection) (List) (list5 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list5)).add(holder5);

        // Settings updates go to InstrumentsStateContinuation index 1; the transformed account
        // header below uses index 0.
        TransformedFlow settingsUpdates = this.settingsSource.settings.updates;
        StateHolder holder6 = new StateHolder(settingsUpdates);
        holder6.activeState = new InstrumentsStateContinuation(3, null, 1);
        Object list6 = handlers.get(viewStateClass);
        ((Collection) (List) (list6 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list6)).add(holder6);

        Flow2 flow7 = flowOf(OpenDetailsProperty.openDetailsRef);
        StateHolder holder7 = new StateHolder(flow7);
        holder7.pendingState = new StateActionCoroutine(this, null, 22);
        Object list7 = handlers.get(viewStateClass);
        ((Collection) (List) (list7 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list7)).add(holder7);

        // Showing the selector sets only an activeState, ReducerContinuation index 6; hiding it
        // uses TradeStateUpdate index 2.
        Flow2 flow8 = flowOf(ShowSelectorProperty.showSelectorRef);
        StateHolder holder8 = new StateHolder(flow8);
        holder8.activeState = new ReducerContinuation(3, null, 6);
        Object list8 = handlers.get(viewStateClass);
        ((Collection) (List) (list8 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list8)).add(holder8);

        // Sort period and sort type each pair a StateActionCoroutine (index 19 or 20) with the
        // TradeStateUpdate for index 0 or 1.
        Flow2 flow9 = flowOf(ChangeSortPeriodProperty.changeSortPeriodRef);
        StateHolder holder9 = new StateHolder(flow9);
        holder9.pendingState = new StateActionCoroutine(this, null, 19);
        holder9.activeState = new TradeStateUpdate(3, null, 0);
        Object list9 = handlers.get(viewStateClass);
        ((Collection) (List) (list9 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list9)).add(holder9);

        Flow2 flow10 = flowOf(ChangeSortTypeProperty.changeSortTypeRef);
        StateHolder holder10 = new StateHolder(flow10);
        holder10.pendingState = new StateActionCoroutine(this, null, 20);
        holder10.activeState = new TradeStateUpdate(3, null, 1);
        Object list10 = handlers.get(viewStateClass);
        ((Collection) (List) (list10 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list10)).add(holder10);

        Flow2 flow11 = flowOf(HideSelectorProperty.hideSelectorRef);
        StateHolder holder11 = new StateHolder(flow11);
        holder11.activeState = new TradeStateUpdate(3, null, 2);
        Object list11 = handlers.get(viewStateClass);
        ((Collection) (List) (list11 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list11)).add(holder11);

        final Flow syncStatusFlow = portfolioSource.syncStatus;
        StateHolder holder12 = new StateHolder(syncStatusFlow);
        holder12.activeState = new ReducerContinuation(3, null, 0);
        Object list12 = handlers.get(viewStateClass);
        ((Collection) (List) (list12 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list12)).add(holder12);

        final Flow syncProgressFlow = portfolioSource.syncProgress;
        StateHolder holder13 = new StateHolder(syncProgressFlow);
        holder13.activeState = new ReducerContinuation(3, null, 1);
        Object list13 = handlers.get(viewStateClass);
        ((Collection) (List) (list13 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list13)).add(holder13);

        // Closing the trade sheet pairs TradeStateUpdate index 3, which also replaces the volume
        // state, with TradeActionsContinuation index 0.
        Flow2 flow14 = flowOf(CloseTradeSheetProperty.closeTradeSheetRef);
        StateHolder holder14 = new StateHolder(flow14);
        holder14.activeState = new TradeStateUpdate(3, null, 3);
        holder14.pendingState = new TradeActionsContinuation(this, null, 0);
        Object list14 = handlers.get(viewStateClass);
        ((Collection) (List) (list14 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list14)).add(holder14);

        // The account header flow passes through transformFlow with a TransformLambda before its
        // values reach InstrumentsStateContinuation index 0.
        Flow headerState = accountSource.headerState;
        Flow transformed = FlowUtilsKt.transformFlow(headerState, new TransformLambda(2, null, 24));
        StateHolder holder15 = new StateHolder(transformed);
        holder15.activeState = new InstrumentsStateContinuation(3, null, 0);
        Object list15 = handlers.get(viewStateClass);
        ((Collection) (List) (list15 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list15)).add(holder15);

        // Volume changes use ReducerContinuation index 2, plus a StateActionCoroutine built with
        // the two-argument constructor; it is the only one here not given this view model.
        Flow2 flow16 = flowOf(ChangeVolumeProperty.changeVolumeRef);
        StateHolder holder16 = new StateHolder(flow16);
        holder16.activeState = new ReducerContinuation(3, null, 2);
        holder16.pendingState = new StateActionCoroutine(4, null);
        Object list16 = handlers.get(viewStateClass);
        ((Collection) (List) (list16 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list16)).add(holder16);

        // FlowUtils.stateIn turns stateFlow into a source using a SuspendLambdaDispatch that holds
        // this model; the result feeds ReducerContinuation index 3.
        SuspendLambdaDispatch dispatch = new SuspendLambdaDispatch(null, this, 13);
        CoroutineDispatcherRef dispatcher = FlowUtils.stateIn(this.stateFlow, dispatch);
        StateHolder holder17 = new StateHolder(dispatcher);
        holder17.activeState = new ReducerContinuation(3, null, 3);
        Object list17 = handlers.get(viewStateClass);
        ((Collection) (List) (list17 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list17)).add(holder17);

        SwitchedFlowCollector selectedTab = accountSource.selectedTab;
        StateHolder holder18 = new StateHolder(selectedTab);
        holder18.activeState = new ReducerContinuation(3, null, 4);
        Object list18 = handlers.get(viewStateClass);
        ((Collection) (List) (list18 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list18)).add(holder18);

        // linksFlow and the session flag flow from Surface2.flagFlow are combined with
        // FlowStepResult.INSTANCE as the step, and TradeStateReducer index 22 handles the combined
        // values.
        Flow linksFlow = dataSource.linksFlow;
        Flow flagFlow = Surface2.flagFlow(this.sessionSource);
        FlowStepResult step = FlowStepResult.INSTANCE;
        FlowCombiner combiner = new FlowCombiner(linksFlow, flagFlow, step, 1);
        StateHolder holder19 = new StateHolder(combiner);
        holder19.activeState = new TradeStateReducer(this, null, 22);
        Object list19 = handlers.get(viewStateClass);
        ((Collection) (List) (list19 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list19)).add(holder19);

        // Portfolio sync events are bound onto the spec through IntentBinder instead of a
        // StateHolder. ContentLambda and ComposeLambda receive this model; the three ActionLambda
        // values do not.
        IntentBinder.bind(spec, portfolioSource.syncEvents, new ContentLambda(20, this), new ActionLambda(13, (byte) 0), null,
                new ActionLambda(14, (byte) 0), new ComposeLambda(3, this),
                new ActionLambda(15, (byte) 0), 8);

        // Top-up is the last holder and sets only a pendingState, TradeActionsContinuation index
        // 2, next to index 0 for closing the sheet and 1 for navigating back.
        Flow2 flow20 = flowOf(TopUpProperty.topUpRef);
        StateHolder holder20 = new StateHolder(flow20);
        holder20.pendingState = new TradeActionsContinuation(this, null, 2);
        Object list20 = handlers.get(viewStateClass);
        ((Collection) (List) (list20 == null ? MapUtils.getOrPut(handlers, viewStateClass) : list20)).add(holder20);

        // Built last, once the spec holds its initial state, all twenty holders and the sync-event
        // binding.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return intents;
    }
}
