/*
 * Builds the trade form's screen state machine for one symbol and order side. The constructor
 * prepares an initial TradeFormState plus take-profit and stop-loss calculators. buildScreenState
 * then registers a series of StateHolder bindings, all keyed by the TradeFormState class in the
 * spec. Each binding wraps an intent flow, an account flow, a market quote flow or a combination
 * of these. After the last binding, bind2 attaches the prices flow and the content lambdas, and
 * the spec is turned into a transition graph wrapped in a MachineFlow.
 */
package app.trade.ui2;

import app.account.ui2.ListenerRegistry;
import app.account2.ActionFunction2;
import app.account4.AccountViewModel;
import app.cabinet.copying.ProcessingContinuation;
import chart.model.ChartConfig;
import chart.model.Id;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.StopKind;
import app.common.ScreenSpec;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.compose.lambdas.SuspendActionHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.di7.ComponentFactory;
import app.environment2.ApiEndpointResolver;
import app.feature.SwitchedFlowCollector;
import app.filters.ui.StateUpdateCoroutine;
import app.flowutil.FlowUtilsKt;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import app.sync.work.MarketDataSource;
import app.trade.close.ComposeLambda;
import app.trading.MappedFlow;
import app.trading.ui.TradeVolumeState;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.content.ScreenContentLambda;
import app.ui2.TransitionKt;

import binding.IntentBinder;

import channelflow.IndexFlowLocation;

import currency2.CurrencyUSD;
import currency2.Money;

import flow.CombinedFlow;
import flow.Flow2;
import flow.FlowUtils;

import kotlin.Pair;
import kotlin.reflect.KClass;

import mvi.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

// ViewModel of the trade form: binds intents, account data and market quotes
// to TradeFormState.
public final class TradeViewModel extends ViewModel {
    public final String symbol;
    /**
     * Despite its name this is the OrderSide; it is passed unchanged to the initial state and to
     * both calculators.
     */
    public final OrderSide config;
    public final MarketDataSource marketData;
    public final AccountViewModel accountState;
    public final ListenerRegistry portfolio;
    /**
     * Initial form state; buildScreenState hands this exact instance to the spec as the starting
     * value.
     */
    public final TradeFormState tradeSnapshot;
    /**
     * Built with StopKind.TakeProfit; stopLossOrder below differs only in its StopKind.
     */
    public final CalculatorViewModel takeProfitOrder;
    public final CalculatorViewModel stopLossOrder;
    public final TradeEvents events;

    public TradeViewModel(String symbol, OrderSide config, MarketDataSource marketData, AccountViewModel accountState, ListenerRegistry portfolio, ApiEndpointResolver apiEndpointResolver, ComponentFactory componentFactory) {
        this.symbol = symbol;
        this.config = config;
        this.marketData = marketData;
        this.accountState = accountState;
        this.portfolio = portfolio;
        // The chart is keyed by an Id of kind "symbol" for this symbol and uses the resolver's
        // base URL.
        ChartConfig chartConfig = new ChartConfig(new Id("symbol", symbol), apiEndpointResolver.resolveBaseUrl(), null, 1.5625f, null, 20);
        OrderSnapshot orderSnapshot = OrderSnapshot.Trade;
        // Default volume state; its volume field is read below so both calculators start from the
        // same volume as the form.
        TradeVolumeState tradeVolumeState = new TradeVolumeState(null, null, false, 255);
        // The opening price field starts as the text form of BigDecimal.ZERO, with Money.DEFAULT
        // in USD as the paired amount.
        ChartData textFieldValue = NumericFieldKt.toTextFieldValue(BigDecimal.ZERO);
        Money money = new Money(Money.DEFAULT, CurrencyUSD.INSTANCE);
        this.tradeSnapshot = new TradeFormState(config, null, symbol, null, null, chartConfig, orderSnapshot, "", tradeVolumeState, textFieldValue, money, false, false, null);
        // The calculator receives this.scope from the ViewModel base, so its work is tied to this
        // view model's scope; the result is cast, so the factory must return a CalculatorViewModel
        // for these params.
        this.takeProfitOrder = (CalculatorViewModel) componentFactory.invoke(new LimitsConfigParams(StopKind.TakeProfit, null, symbol, false, config, orderSnapshot, tradeVolumeState.volume, null, null, null, null, this.scope));
        this.stopLossOrder = (CalculatorViewModel) componentFactory.invoke(new LimitsConfigParams(StopKind.StopLoss, null, symbol, false, config, orderSnapshot, tradeVolumeState.volume, null, null, null, null, this.scope));
        this.events = new TradeEvents();
    }

    @Override
    public final MachineFlow buildScreenState() {
        KClass stateClass;
        // stateClass is assigned inside the constructor call and then reused as the single key for
        // every binding list below.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(TradeFormState.class));

        // The initial pair carries the prepared form state with no second component.
        screenSpec.initial = new Pair<>(this.tradeSnapshot, null);

        // Each binding is appended to the state class's list, creating the list on first use.
        Flow2 snapshotIntents = intentFlow(CacheEntry.INSTANCE);
        StateHolder snapshotHolder = new StateHolder(snapshotIntents);
        snapshotHolder.pendingState = new ProcessingContinuation(this, null, 10);
        // The bindings map is a LinkedHashMap, and every holder goes into the one list under
        // stateClass, so the list keeps registration order.
        LinkedHashMap bindings = (LinkedHashMap) screenSpec.bindings;
        Object snapshotBound = bindings.get(stateClass);
        ((Collection) (List) (snapshotBound == null ? MapUtils.putEmptyList(bindings, stateClass) : snapshotBound)).add(snapshotHolder);

        AccountViewModel accountViewModel = this.accountState;
        SwitchedFlowCollector selectedTab = accountViewModel.selectedTab;
        // The selected tab and the account list each get their own holder, with
        // StateUpdateCoroutine cases 8 and 9 as their handlers.
        StateHolder selectedTabHolder = new StateHolder(selectedTab);
        selectedTabHolder.activeState = new StateUpdateCoroutine(3, null, 8);
        Object selectedTabBound = bindings.get(stateClass);
        ((Collection) (List) (selectedTabBound == null ? MapUtils.putEmptyList(bindings, stateClass) : selectedTabBound)).add(selectedTabHolder);

        IndexFlowLocation accounts = accountViewModel.accountsState;
        StateHolder accountsHolder = new StateHolder(accounts);
        accountsHolder.activeState = new StateUpdateCoroutine(3, null, 9);
        Object accountsBound = bindings.get(stateClass);
        ((Collection) (List) (accountsBound == null ? MapUtils.putEmptyList(bindings, stateClass) : accountsBound)).add(accountsHolder);

        MarketDataSource marketDataSource = this.marketData;
        // observe is called anew for each quote-driven binding rather than sharing one local flow
        // between them.
        SwitchedFlowCollector quotes = marketDataSource.observe(symbol);
        SwitchedFlowCollector switchedQuotes = new SwitchedFlowCollector(quotes, 8);
        StateHolder quotesHolder = new StateHolder(switchedQuotes);
        // Two InternalTransferOption handlers over quote flows differ only in their last argument,
        // 0 here and 1 for the price binding.
        quotesHolder.activeState = new InternalTransferOption(3, null, 0);
        Object quotesBound = bindings.get(stateClass);
        ((Collection) (List) (quotesBound == null ? MapUtils.putEmptyList(bindings, stateClass) : quotesBound)).add(quotesHolder);

        SwitchedFlowCollector priceQuotes = marketDataSource.observe(symbol);
        StateHolder priceHolder = new StateHolder(priceQuotes);
        priceHolder.activeState = new InternalTransferOption(3, null, 1);
        Object priceBound = bindings.get(stateClass);
        ((Collection) (List) (priceBound == null ? MapUtils.putEmptyList(bindings, stateClass) : priceBound)).add(priceHolder);

        Flow2 modeIntents = intentFlow(CentOption.INSTANCE);
        StateHolder modeHolder = new StateHolder(modeIntents);
        // FormStateReducer case 1 serves this intent; the switch binding further down uses case 0
        // of the same class.
        modeHolder.activeState = new FormStateReducer(3, null, 1);
        Object modeBound = bindings.get(stateClass);
        ((Collection) (List) (modeBound == null ? MapUtils.putEmptyList(bindings, stateClass) : modeBound)).add(modeHolder);

        SwitchedFlowCollector volumeQuotes = marketDataSource.observe(symbol);
        MappedFlow volumeMapped = new MappedFlow(volumeQuotes, 6);
        // Combining the mapped quotes with the intent flow lets this holder react when either a
        // new quote or a new intent arrives.
        CombinedFlow volumeCombined = FlowUtils.combine(new SwitchedFlowCollector(volumeMapped, 8), intentFlow(FromAccountLambda.INSTANCE));
        StateHolder volumeHolder = new StateHolder(volumeCombined);
        // Only a pendingState is set here, so this binding is handled by ModeSwitchCollector case
        // 0 alone.
        volumeHolder.pendingState = new ModeSwitchCollector(0, this, null);
        Object volumeBound = bindings.get(stateClass);
        ((Collection) (List) (volumeBound == null ? MapUtils.putEmptyList(bindings, stateClass) : volumeBound)).add(volumeHolder);

        SwitchedFlowCollector openingPriceQuotes = marketDataSource.observe(symbol);
        MappedFlow openingPriceMapped = new MappedFlow(openingPriceQuotes, 7);
        // The combined quote and intent flow passes through RefreshAction case 0 before reaching
        // the state update.
        IndexFlowLocation openingPriceEntries = FlowUtils.transform(FlowUtils.combine(new SwitchedFlowCollector(openingPriceMapped, 8), intentFlow(BaseOption.INSTANCE)), new RefreshAction(0, this, null));
        StateHolder openingPriceHolder = new StateHolder(openingPriceEntries);
        openingPriceHolder.activeState = new StateUpdateCoroutine(3, null, 5);
        Object openingPriceBound = bindings.get(stateClass);
        ((Collection) (List) (openingPriceBound == null ? MapUtils.putEmptyList(bindings, stateClass) : openingPriceBound)).add(openingPriceHolder);

        Flow2 accountIntents = intentFlow(AmountLabelLambda.INSTANCE);
        StateHolder accountHolder = new StateHolder(accountIntents);
        accountHolder.activeState = new StateUpdateCoroutine(3, null, 6);
        // This binding sets both an activeState and a pendingState handler on the same intent
        // flow.
        accountHolder.pendingState = new SuspendActionHandler(this, null, 5);
        Object accountBound = bindings.get(stateClass);
        ((Collection) (List) (accountBound == null ? MapUtils.putEmptyList(bindings, stateClass) : accountBound)).add(accountHolder);

        // The intent flow is paired with OrderSnapshot.Trade, the same snapshot the initial state
        // and the calculators start with, and then passes through RefreshAction case 1.
        IndexFlowLocation orderEntries = FlowUtils.transform(FlowUtilsKt.withLastValue(intentFlow(ContentLambdaTwo.INSTANCE), OrderSnapshot.Trade), new RefreshAction(1, this, null));
        StateHolder orderHolder = new StateHolder(orderEntries);
        orderHolder.activeState = new StateUpdateCoroutine(3, null, 7);
        Object orderBound = bindings.get(stateClass);
        ((Collection) (List) (orderBound == null ? MapUtils.putEmptyList(bindings, stateClass) : orderBound)).add(orderHolder);

        Flow2 tradeIntents = intentFlow(AppContainer.INSTANCE);
        StateHolder tradeHolder = new StateHolder(tradeIntents);
        // TradeEventCollector case 0 handles this intent; case 1 handles the last binding's
        // intent.
        tradeHolder.pendingState = new TradeEventCollector(0, this, null);
        Object tradeBound = bindings.get(stateClass);
        ((Collection) (List) (tradeBound == null ? MapUtils.putEmptyList(bindings, stateClass) : tradeBound)).add(tradeHolder);

        Flow2 switchIntents = intentFlow(ApplicationModule.INSTANCE);
        StateHolder switchHolder = new StateHolder(switchIntents);
        switchHolder.activeState = new FormStateReducer(3, null, 0);
        // ModeSwitchCollector case 1 runs alongside FormStateReducer case 0 on this intent.
        switchHolder.pendingState = new ModeSwitchCollector(1, this, null);
        Object switchBound = bindings.get(stateClass);
        ((Collection) (List) (switchBound == null ? MapUtils.putEmptyList(bindings, stateClass) : switchBound)).add(switchHolder);

        Flow2 topUpIntents = intentFlow(CountryCodeFormatter.INSTANCE);
        StateHolder topUpHolder = new StateHolder(topUpIntents);
        topUpHolder.pendingState = new TradeEventCollector(1, this, null);
        Object topUpBound = bindings.get(stateClass);
        ((Collection) (List) (topUpBound == null ? MapUtils.putEmptyList(bindings, stateClass) : topUpBound)).add(topUpHolder);

        // Attaches the market prices flow and the screen content lambdas to the spec after all
        // state bindings are in place.
        IntentBinder.bind2(screenSpec,
                marketDataSource.pricesFlow,
                new ComposeLambda(19, this),
                null,
                null,
                new ActionFunction2(25, (byte) 0),
                new ScreenContentLambda(20, this),
                null,
                76
        );
        // Runs only after every binding is registered, so the graph is built from the complete
        // spec.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);

        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getEvents() {
        // Returns the same TradeEvents instance created in the constructor on every call.
        return this.events;
    }

}
