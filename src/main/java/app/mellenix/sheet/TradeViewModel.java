/*
 * View model of the trade sheet. It keeps the trader, trader repository, account view model and
 * analytics listener it is given, and declares the screen's state machine in createStore.
 * createStore starts from a default CopyingConfiguration inside ViewState, then files StateHolder
 * handlers under the ViewState class in config.handlers. Each handler pairs an input flow with a
 * reducer that returns a new ViewState or with a side effect. The inputs are user intents, the
 * observed trader joined with a currency, and the account joined with its balance. The finished
 * config becomes a transition graph wrapped in MachineFlow.
 */
package app.mellenix.sheet;

import app.account4.AccountViewModel;

import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;
import app.actions.DashboardFunction2;
import app.actions.StateReducerContinuation;

import app.auth.remote.FlowCombiner;

import app.cabinet.copying.CollectorFlow;
import app.cabinet.copying.LambdaDispatcher;

import app.common.ScreenSpec;

import app.ralvovo.model.Trader2;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.feedback.AppStateLambda;

import app.flowutil.FlowUtilsKt;

import app.intents.IntentBinder;

import app.copy.config.CopyingConfiguration;

import app.traders.TradersViewModel;

import app.trading.SwitchingSuspendLambda;
import app.trading.nav.TradingListener;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui.content.ScreenContentLambda;

import app.ui2.TransitionKt;

import app.viewmodel2.MarketViewModel;

import de.MviIntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TradeViewModel extends ViewModel {
    /**
     * The trader whose id selects which trader the repository observes.
     */
    public final Trader2 stateStore;
    public final TradersViewModel tradeRepository;
    public final AccountViewModel quoteService;
    /**
     * Holds the MarketViewModel passed to the constructor; ResumeTradeAction variant 0 sends
     * TopUpEvent through it.
     */
    public final TradingListener analytics;
    /**
     * Created once per view model and returned by getIntents.
     */
    public final TradeUiIntents intents;

    public TradeViewModel(final Trader2 stateStore,
            final TradersViewModel tradeRepository,
            final AccountViewModel quoteService,
            final MarketViewModel analytics) {
        super();
        this.stateStore = stateStore;
        this.tradeRepository = tradeRepository;
        this.quoteService = quoteService;
        this.analytics = analytics;
        this.intents = new TradeUiIntents();
    }

    @Override
    public final MachineFlow createStore() {
        // Key under which every handler in createStore is filed.
        final KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        final ScreenSpec config = new ScreenSpec(kClass);


        // Starting state: a default CopyingConfiguration, with every other field null or false.
        final ViewState initial = new ViewState(new CopyingConfiguration(),
                null,
                false,
                false,
                false,
                null);

        // The initial state is paired with an ActionSuspendLambda bound to this view model.
        final ActionSuspendLambda resume = new ActionSuspendLambda(this, null, 5);
        Pair value = new Pair(initial, resume);
        config.initialState = value;



        final StateHolder navigateBackHandler =
                new StateHolder(intentFlow(NavigateBackRef.INSTANCE));
        navigateBackHandler.sideEffect = new ResumeTradeAction(this, null, 1);
        // Each registration below repeats one step: fetch the handler list for ViewState, create
        // it with MapUtils.putNewList when absent, then append. The first registration is the one
        // that creates the list, and appends keep the order written here.
        LinkedHashMap map = (LinkedHashMap) config.handlers;
        Object handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(navigateBackHandler);


        final StateHolder changeAmountHandler =
                new StateHolder(intentFlow(ChangeAmountRef.INSTANCE));
        changeAmountHandler.reducer = new StateReducerContinuation(3, null, 18);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(changeAmountHandler);

        // The trader id fixes which trader is observed. Its flow is joined with a currency taken
        // from the account flow into a (TraderDetails, Currency2) pair for the trader reducer.
        final long id = stateStore.id;
        jb0.i_2 flow = tradeRepository.observeTrader(id);
        jb0.i_2 currencyFlow = FlowUtilsKt.flatTransform(quoteService.accountFlow,
                new AppStateLambda(2, null, 23));
        FlowCombiner flowCombiner = new FlowCombiner(flow, currencyFlow, QuoteIntentPairFactory.INSTANCE, 1);

        final StateHolder traderHandler = new StateHolder(flowCombiner);
        traderHandler.reducer = new StateReducerContinuation(3, null, 16);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(traderHandler);

        // Account and balance are joined into an (Account2, Balance) pair. That flow and
        // accountSwitch, which is bound to this view model, are passed to jb0.u_2.J, whose result
        // feeds the account handler.
        flowCombiner = new FlowCombiner(quoteService.accountFlow,
                quoteService.balanceFlow,
                TradeIntentPairFactory.INSTANCE,
                1);

        final SwitchingSuspendLambda accountSwitch =
                new SwitchingSuspendLambda(null, this, 4);
        kb0.j_2 ref = jb0.u_2.J(flowCombiner, accountSwitch);

        final StateHolder accountHandler =
                new StateHolder(ref);
        accountHandler.reducer = new StateReducerContinuation(3, null, 17);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(accountHandler);


        final StateHolder startCopyingHandler =
                new StateHolder(intentFlow(StartCopyingRef.INSTANCE));
        // Start copying runs as a side effect bound to this view model rather than as a reducer.
        ActionHandlerContinuation handler = new ActionHandlerContinuation(this, null, 8);
        startCopyingHandler.sideEffect = handler;
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(startCopyingHandler);

        LambdaDispatcher dispatcher = new LambdaDispatcher(12, this);
        // Binds the repository's updates flow into the same config, between the start-copying and
        // top-up registrations. This view model reaches it through LambdaDispatcher and
        // ScreenContentLambda.
        IntentBinder.bind(config,
                this.tradeRepository.updates,
                dispatcher,
                null,
                null,
                new DashboardFunction2(17),
                new ScreenContentLambda(5, this),
                null,
                76);


        final StateHolder topUpHandler =
                new StateHolder(intentFlow(TopUpRef.INSTANCE));
        topUpHandler.sideEffect = new ResumeTradeAction(this, null, 0);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(topUpHandler);


        final StateHolder takeProfitToggleHandler =
                new StateHolder(intentFlow(ToggleTakeProfitRef.INSTANCE));
        // Variant 0 toggles take profit, and the stop-loss handler below uses variant 1; swapping
        // them would flip the wrong limit.
        takeProfitToggleHandler.reducer = new ToggleConfigLambda(3, null, 0);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(takeProfitToggleHandler);


        final StateHolder stopLossToggleHandler =
                new StateHolder(intentFlow(ToggleStopLossRef.INSTANCE));
        stopLossToggleHandler.reducer = new ToggleConfigLambda(3, null, 1);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(stopLossToggleHandler);



        // Both limit handlers listen to the same changeTradeLimit intent, through
        // ChangeTradeLimitRef and ChangeTradeLimitAltRef, wrapped in CollectorFlow with 2 and 3.
        // The reducer variant picks the slot: 1 writes the take-profit limit and 0 writes the
        // stop-loss limit.
        final StateHolder takeProfitLimitHandler =
                new StateHolder(new CollectorFlow(intentFlow(ChangeTradeLimitRef.INSTANCE), 2));
        takeProfitLimitHandler.reducer = new ConfigUpdateLambda(3, null, 1);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(takeProfitLimitHandler);
        final StateHolder stopLossLimitHandler =
                new StateHolder(new CollectorFlow(intentFlow(ChangeTradeLimitAltRef.INSTANCE), 3));
        stopLossLimitHandler.reducer = new ConfigUpdateLambda(3, null, 0);
        handlerList = map.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.putNewList(map, kClass) : handlerList)).add(stopLossLimitHandler);
        // Called last, once every handler has been added to config.handlers.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(config);

        return new MachineFlow(machineConfig);
    }


    @Override
    public final MviIntentHolder getIntents() {
        // Returns the single TradeUiIntents created in the constructor.
        return this.intents;
    }
}
