/*
 * Builds the state machine for one symbol's trades screen: a TradeViewState initial state plus
 * nineteen StateHolders, each binding an intent flow or a tradingUseCases flow to a lambda in
 * activeState, pendingState or both. Every holder is appended, in registration order, to the list
 * stored under the TradeViewState class key. The filled ScreenSpec is then turned into a
 * MachineConfig and wrapped in a MachineFlow. The shown property handles read their flows from
 * TradesScreenIntents, the type of the intents field.
 */
package app.trade.view;

import analytics5.MarketUpdateContinuation;
import chart.model.ChartConfig;
import chart.model.Id;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.di7.ComponentFactory;
import app.environment2.ApiEndpointResolver;
import app.form4.ScreenEffectCoroutine;
import app.mvi.MviIntentHolder;
import app.sync.work.CountryCodeFormatter;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import kotlin.Pair;
import kotlin.reflect.KClass;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TradingStopsViewModel extends ViewModel {
    /**
     * Keys the chart Id in the initial state and selects the symbolUpdates and symbolDetails
     * flows.
     */
    public final String symbol;
    /**
     * Supplies the trades-sheet, state-update and per-symbol flows, plus the request targets that
     * the effect lambdas use (quickLimitRequests, trailingStopRequests,
     * clearTrailingStopRequests).
     */
    public final CountryCodeFormatter tradingUseCases;
    /**
     * Created once per view model and returned by getIntents.
     */
    public final TradesScreenIntents intents = new TradesScreenIntents();
    /**
     * Used here only to supply the base URL for the initial ChartConfig.
     */
    public final ApiEndpointResolver priceFormatter;
    /**
     * Holds the constructor's bollingerBandsRepository argument.
     */
    public final ComponentFactory marketDataSource;

    public TradingStopsViewModel(String symbol, CountryCodeFormatter tradingUseCases, ComponentFactory bollingerBandsRepository, ApiEndpointResolver priceFormatter) {
        this.symbol = symbol;
        this.tradingUseCases = tradingUseCases;
        this.marketDataSource = bollingerBandsRepository;
        this.priceFormatter = priceFormatter;
    }

    /**
     * Each call builds a new ScreenSpec and new holders; the returned MachineFlow shares only this
     * view model and its collaborators with earlier ones.
     */
    @Override
    public final MachineFlow createMachine() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewState.class);
        ScreenSpec machineBuilder = new ScreenSpec(stateClass);
        // The initial state holds a ChartConfig for this symbol and the resolved base URL, false
        // in the boolean slot and nulls in the remaining fields, paired with a
        // ContestIntentHandler bound to this view model.
        machineBuilder.initialState = new Pair<>(new TradeViewState(new ChartConfig(new Id("symbol", symbol), priceFormatter.resolveBaseUrl(), null, 0.0f, null, 28), s70.f0_2.a, false, null, null, null, null, null), new ContestIntentHandler(this, null, 27));
        // Back navigation only runs an effect: pendingState gets ScreenEffectCoroutine variant 22,
        // and activeState is left unset.
        StateHolder typedFlow = new StateHolder(intentFlow(NavigateBackProperty.INSTANCE));
        typedFlow.pendingState = new ScreenEffectCoroutine(this, null, 22);
        // Each holder is appended to the list kept for the state class, creating the list on first use
        LinkedHashMap handlers = (LinkedHashMap) machineBuilder.handlers;
        // Every holder is looked up under the same stateClass key, so all nineteen end up in one
        // list.
        Object typedFlowList = handlers.get(stateClass);
        ((Collection) (List) (typedFlowList == null ? MapUtils.putNewList(handlers, stateClass) : typedFlowList)).add(typedFlow);
        // Trades-sheet events use StateUpdateContinuation variant 3, the only reducer that passes
        // true; the DismissTradesSheet holder below uses variant 4, which differs only in passing
        // false.
        StateHolder flow = new StateHolder(this.tradingUseCases.tradesSheetEvents);
        flow.activeState = new StateUpdateContinuation(3, null, 3);
        Object flowList = handlers.get(stateClass);
        ((Collection) (List) (flowList == null ? MapUtils.putNewList(handlers, stateClass) : flowList)).add(flow);
        // The stateUpdates, symbolUpdates and symbolDetails flows are handled by
        // MarketUpdateContinuation variants 5, 6 and 7; the last two are requested for this
        // symbol.
        StateHolder holder = new StateHolder(this.tradingUseCases.stateUpdates);
        holder.activeState = new MarketUpdateContinuation(3, null, 5);
        Object holderList = handlers.get(stateClass);
        ((Collection) (List) (holderList == null ? MapUtils.putNewList(handlers, stateClass) : holderList)).add(holder);
        StateHolder anotherFlow = new StateHolder(this.tradingUseCases.symbolUpdates(this.symbol));
        anotherFlow.activeState = new MarketUpdateContinuation(3, null, 6);
        Object anotherFlowList = handlers.get(stateClass);
        ((Collection) (List) (anotherFlowList == null ? MapUtils.putNewList(handlers, stateClass) : anotherFlowList)).add(anotherFlow);
        StateHolder yetAnotherFlow = new StateHolder(intentFlow(DismissTradesSheetProperty.INSTANCE));
        yetAnotherFlow.activeState = new StateUpdateContinuation(3, null, 4);
        Object yetAnotherFlowList = handlers.get(stateClass);
        ((Collection) (List) (yetAnotherFlowList == null ? MapUtils.putNewList(handlers, stateClass) : yetAnotherFlowList)).add(yetAnotherFlow);
        // Open details, change trade and close trade are effect-only and use TradeEffectLambda
        // variants 0, 1 and 2 as pendingState.
        StateHolder builder = new StateHolder(intentFlow(OpenDetailsProperty.INSTANCE));
        builder.pendingState = new TradeEffectLambda(this, null, 0);
        Object builderList = handlers.get(stateClass);
        ((Collection) (List) (builderList == null ? MapUtils.putNewList(handlers, stateClass) : builderList)).add(builder);
        StateHolder builder1 = new StateHolder(intentFlow(ChangeTradeProperty.INSTANCE));
        builder1.pendingState = new TradeEffectLambda(this, null, 1);
        Object builder1List = handlers.get(stateClass);
        ((Collection) (List) (builder1List == null ? MapUtils.putNewList(handlers, stateClass) : builder1List)).add(builder1);
        StateHolder builder2 = new StateHolder(intentFlow(CloseTradeProperty.INSTANCE));
        builder2.pendingState = new TradeEffectLambda(this, null, 2);
        Object builder2List = handlers.get(stateClass);
        ((Collection) (List) (builder2List == null ? MapUtils.putNewList(handlers, stateClass) : builder2List)).add(builder2);
        // Take-profit and stop-loss configuration use ConfigureProtectionLambda variants 0 and 1
        // as activeState, with no pendingState.
        StateHolder builder3 = new StateHolder(intentFlow(ConfigureTakeProfitProperty.INSTANCE));
        builder3.activeState = new ConfigureProtectionLambda(this, null, 0);
        Object builder3List = handlers.get(stateClass);
        ((Collection) (List) (builder3List == null ? MapUtils.putNewList(handlers, stateClass) : builder3List)).add(builder3);
        StateHolder builder4 = new StateHolder(intentFlow(ConfigureStopLossProperty.INSTANCE));
        builder4.activeState = new ConfigureProtectionLambda(this, null, 1);
        Object builder4List = handlers.get(stateClass);
        ((Collection) (List) (builder4List == null ? MapUtils.putNewList(handlers, stateClass) : builder4List)).add(builder4);
        StateHolder builder5 = new StateHolder(intentFlow(DismissQuickLimitSetProperty.INSTANCE));
        builder5.activeState = new StateUpdateContinuation(3, null, 0);
        Object builder5List = handlers.get(stateClass);
        ((Collection) (List) (builder5List == null ? MapUtils.putNewList(handlers, stateClass) : builder5List)).add(builder5);
        // Confirming a quick limit both reduces the state with variant 1 and runs
        // QuickLimitEffectContinuation variant 0, which builds a request only when the state has
        // an open trade and a quick-limits engine.
        StateHolder builder6 = new StateHolder(intentFlow(ConfirmQuickLimitSetProperty.INSTANCE));
        builder6.activeState = new StateUpdateContinuation(3, null, 1);
        builder6.pendingState = new QuickLimitEffectContinuation(this, null, 0);
        Object builder6List = handlers.get(stateClass);
        ((Collection) (List) (builder6List == null ? MapUtils.putNewList(handlers, stateClass) : builder6List)).add(builder6);
        // Clearing reduces with variant 2 and runs QuickLimitEffectContinuation variant 1, which
        // passes null in place of the engine result.
        StateHolder builder7 = new StateHolder(intentFlow(ClearQuickLimitProperty.INSTANCE));
        builder7.activeState = new StateUpdateContinuation(3, null, 2);
        builder7.pendingState = new QuickLimitEffectContinuation(this, null, 1);
        Object builder7List = handlers.get(stateClass);
        ((Collection) (List) (builder7List == null ? MapUtils.putNewList(handlers, stateClass) : builder7List)).add(builder7);
        StateHolder builder8 = new StateHolder(this.tradingUseCases.symbolDetails(this.symbol));
        builder8.activeState = new MarketUpdateContinuation(3, null, 7);
        Object builder8List = handlers.get(stateClass);
        ((Collection) (List) (builder8List == null ? MapUtils.putNewList(handlers, stateClass) : builder8List)).add(builder8);
        // Configuring and changing a trailing stop are handled only by MarketUpdateContinuation
        // variants 8 and 9.
        StateHolder builder9 = new StateHolder(intentFlow(ConfigureTrailingStopProperty.INSTANCE));
        builder9.activeState = new MarketUpdateContinuation(3, null, 8);
        Object builder9List = handlers.get(stateClass);
        ((Collection) (List) (builder9List == null ? MapUtils.putNewList(handlers, stateClass) : builder9List)).add(builder9);
        StateHolder builder10 = new StateHolder(intentFlow(DismissTrailingStopProperty.INSTANCE));
        builder10.activeState = new StateUpdateContinuation(3, null, 6);
        Object builder10List = handlers.get(stateClass);
        ((Collection) (List) (builder10List == null ? MapUtils.putNewList(handlers, stateClass) : builder10List)).add(builder10);
        StateHolder builder11 = new StateHolder(intentFlow(ChangeTrailingStopProperty.INSTANCE));
        builder11.activeState = new MarketUpdateContinuation(3, null, 9);
        Object builder11List = handlers.get(stateClass);
        ((Collection) (List) (builder11List == null ? MapUtils.putNewList(handlers, stateClass) : builder11List)).add(builder11);
        // TrailingStopEffectContinuation numbering is the reverse of QuickLimitEffectContinuation:
        // variant 1 confirms and variant 0 clears, so swapping them builds the other request.
        StateHolder builder12 = new StateHolder(intentFlow(ConfirmTrailingStopProperty.INSTANCE));
        builder12.activeState = new StateUpdateContinuation(3, null, 7);
        builder12.pendingState = new TrailingStopEffectContinuation(this, null, 1);
        Object builder12List = handlers.get(stateClass);
        ((Collection) (List) (builder12List == null ? MapUtils.putNewList(handlers, stateClass) : builder12List)).add(builder12);
        // Clearing uses reducer variant 5, which makes the same copy as confirm's variant 7 and
        // dismiss's variant 6.
        StateHolder builder13 = new StateHolder(intentFlow(ClearTrailingStopProperty.INSTANCE));
        builder13.activeState = new StateUpdateContinuation(3, null, 5);
        builder13.pendingState = new TrailingStopEffectContinuation(this, null, 0);
        Object builder13List = handlers.get(stateClass);
        ((Collection) (List) (builder13List == null ? MapUtils.putNewList(handlers, stateClass) : builder13List)).add(builder13);
        // The transition graph is built from machineBuilder after every holder has been appended.
        MachineConfig stateMachineConfig = TransitionKt.buildTransitionGraph(machineBuilder);
        return new MachineFlow(stateMachineConfig);
    }

    /**
     * Returns the same TradesScreenIntents instance on every call.
     */
    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
