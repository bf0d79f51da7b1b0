/*
 * Drives the screen for a single open position or pending order. The constructor keeps the
 * collaborators and builds two calculator view models, one for take profit and one for stop loss,
 * from the position's own values. createEffects assembles a ScreenSpec keyed by the RalvoVoIntents
 * state class. The spec holds an initial state and a list of FlowBindings, each pairing a flow
 * with a reducer or an action, plus two event actions for order and position events. The finished
 * spec becomes the MachineFlow, while getStateHolder hands out the state holder created once in
 * the constructor.
 */
package app.chart.flow;

import androidx.lifecycle.t0_2;

import app.account4.AccountViewModel;
import app.actions.ActionHandlerContinuation;
import app.actions.DashboardFunction2;
import app.actions.StateReducerContinuation;
import app.auth.remote.AccountFlows;
import app.auth.remote.FlowCombiner;
import app.profile.settings.FlowOperator;
import app.feature.SwitchedFlowCollector;
import app.cabinet.copying.TradeStateReducer;
import cache.model.AccountId;
import chart.model.ChartConfig;
import chart.model.Id;
import app.chart.model.DecimalConstants;
import app.chart.model.Opened;
import app.chart.model.PendingOrder;
import app.chart.model.Position;
import app.chart.model.StopKind;
import app.chart.model.TradeOrder;
import app.chart.model.TrailingStop;
import app.chart.model.Unavailable;
import app.chartui.TrailingStopState;
import app.common.ScreenSpec;
import app.common.build.ScreenSpecBuilder;
import app.common.dsl.ScreenSpecKt;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import currency2.CurrencyUSD;
import currency2.Money;
import app.di7.ComponentFactory;
import app.environment2.ApiEndpointResolver;
import app.flow.combine.CombinedFlow;
import app.flowutil.FlowUtilsKt;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import app.mvi.MviIntentHolder;
import app.share.ShareLauncher;
import app.sync.work.TradingSource;
import app.text2.LocalizedNumberFormatter;
import trading.ChangedTradePropertiesBuilder;
import trading.SelectByOrderQuery;
import trading.TradingRepository;
import trading.TrailingStopFactory;
import trading.TrailingStopQueries;
import app.trading.MappedFlow;
import app.trading.ui.TradeVolumeState;
import app.transitions.FlowBinding;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.viewmodel.TradeViewModel;

import app.profile.settings.x0_2;

import f80.q0_2;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jb0.n1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.o0_2;

public final class PositionViewModel extends ViewModel {

    /**
     * The position this screen is built around; both the calculators and createEffects read their
     * values from it.
     */
    public final Position position;
    public final Attachment config;
    public final TradingSource repository;
    public final AccountViewModel accountViewModel;
    public final ApiEndpointResolver endpointResolver;
    public final LocalizedNumberFormatter numberFormatter;
    public final TradeViewModel tradeViewModel;
    public final ShareLauncher shareLauncher;

    /**
     * Take-profit calculator, seeded with the position's current take-profit price as text, or
     * null with the enabled flag off when the position has none.
     */
    public final CalculatorViewModel takeProfitOrder;

    /**
     * Stop-loss counterpart of takeProfitOrder, built from the same arguments except the StopKind
     * and the stop-loss price.
     */
    public final CalculatorViewModel stopLossOrder;

    /**
     * Intent holder returned by getStateHolder; one instance lives for the whole view model.
     */
    public final ChangeHandlerDefault stateHolder;

    /**
     * The comment reaches the calculators only when kotlin.text.t_2.y returns false for it;
     * otherwise both receive null in its place.
     */
    public PositionViewModel(Position position, Attachment attachment, String comment, TradingSource repository, AccountViewModel accountViewModel, ApiEndpointResolver apiEndpointResolver, LocalizedNumberFormatter numberFormatter, TradeViewModel tradeViewModel, ShareLauncher shareLauncher, ComponentFactory componentFactory) {
        this.position = position;
        this.config = attachment;
        this.repository = repository;
        this.accountViewModel = accountViewModel;
        this.endpointResolver = apiEndpointResolver;
        this.numberFormatter = numberFormatter;
        this.tradeViewModel = tradeViewModel;
        this.shareLauncher = shareLauncher;
        // Both calculators share the symbol, side, kind, quantity, account, order number,
        // commission and scope, so edits in either one are tied to the same order.
        CalculatorViewModel calculatorViewModel = (CalculatorViewModel) componentFactory.invoke(new LimitsConfigParams(StopKind.TakeProfit, position.takeProfit() != null ? NumericFieldKt.toTextFieldValue(position.takeProfit()) : null, position.symbol(), position.takeProfit() != null, position.side(), position.kind(), NumericFieldKt.toTextFieldValue(position.quantity()), position.account(), !kotlin.text.t_2.y(comment) ? comment : null, new TradeOrder(position.orderNumber()), NumericFieldKt.toTextFieldValue(position.commission()), scope));
        this.takeProfitOrder = calculatorViewModel;
        this.stopLossOrder = (CalculatorViewModel) componentFactory.invoke(new LimitsConfigParams(StopKind.StopLoss, position.stopLoss() != null ? NumericFieldKt.toTextFieldValue(position.stopLoss()) : null, position.symbol(), position.stopLoss() != null, position.side(), position.kind(), NumericFieldKt.toTextFieldValue(position.quantity()), position.account(), !kotlin.text.t_2.y(comment) ? comment : null, new TradeOrder(position.orderNumber()), NumericFieldKt.toTextFieldValue(position.commission()), scope));
        this.stateHolder = new ChangeHandlerDefault();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow createEffects() {
        KClass stateClass;
        // stateClass is the single key under which every binding below is stored in handlers.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RalvoVoIntents.class));
        // bindings are collected per state class
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        // isPending sets the volume state's flag and, further down, is the only case in which no
        // trailing-stop state is built.
        boolean isPending = position instanceof PendingOrder;
        TradeVolumeState tradeVolumeState = new TradeVolumeState(NumericFieldKt.toTextFieldValue(position.quantity()), position.quantity(), isPending, 185);
        // Falls back to the raw symbol when the position has no display name, so the chart id is
        // never built from null.
        String symbol = position.displayName();
        if (symbol == null) {
            symbol = position.symbol();
        }
        Id id = new Id("symbol", symbol);
        String endpoint = endpointResolver.resolve();
        // The chart receives the account server, the login and the order number as a string; for
        // example, order 1042 is passed as "1042".
        Map map = o0_2.e(new Pair<>("server", position.account().server), new Pair<>("login", position.account().login), new Pair<>("order", String.valueOf(position.orderNumber())));
        ChartConfig chartConfig = new ChartConfig(id, endpoint, null, 1.5625f, map, 4);
        ChartData commission = NumericFieldKt.toTextFieldValue(position.commission());
        TrailingStopState trailingStopState;
        // An Opened position shows a trailing stop. With a stored stop of 50 points, the field
        // reads "50" and the flag is true. Without a stored stop, the field shows the default
        // points and the flag is false.
        if (position instanceof Opened) {
            TrailingStop trailingStop = ((Opened) position).trailingStop;
            BigDecimal points = trailingStop != null ? new BigDecimal(trailingStop.points) : DecimalConstants.DEFAULT_TRAILING_POINTS;
            trailingStopState = new TrailingStopState(NumericFieldKt.toTextFieldValue(points), trailingStop != null);
        } else {
            // Any position that is neither Opened nor PendingOrder throws
            // NoWhenBranchMatchedException, so only these two kinds can open this screen.
            if (!isPending) {
                throw new NoWhenBranchMatchedException();
            }
            trailingStopState = null;
        }
        Money money = new Money(Money.DEFAULT_VALUE, CurrencyUSD.instance);
        Unavailable unavailable = new Unavailable(null, false, 3);
        // The initial state starts with an empty string, a default USD amount, an Unavailable
        // value, and the volume, commission and trailing-stop values computed above; both boolean
        // flags start false.
        screenSpec.initialState = new Pair<>(new RalvoVoIntents(position, null, null, chartConfig, "", money, unavailable, tradeVolumeState, commission, config, s70.f0_2.a, false, false, trailingStopState), null);

        // The first binding runs an action, AppContainer variant 0, for intents wrapped from
        // ApplicationModule, rather than reducing state.
        FlowBinding binding = new FlowBinding(wrap(ApplicationModule.instance));
        binding.action = new AppContainer(this, null, 0);
        // Get-or-create pattern used for every binding: when no list exists yet for stateClass,
        // MapUtils.putNewList adds one, and each binding is appended to that same list in
        // registration order.
        Object registered = handlers.get(stateClass);
        ((Collection) (List) (registered == null ? MapUtils.putNewList(handlers, stateClass) : registered)).add(binding);

        // live position data for this order, combined with the trade state
        long orderNumber = position.orderNumber();
        // Live data for this order is assembled from the repository's store: account update and
        // connection state flows, plus a database query of trailing stops selected by the order
        // number.
        AccountId account = position.account();
        TradingSource repository = this.repository;
        TradingRepository store = (TradingRepository) repository.store;
        AccountFlows accountFlows = store.accountFlows;
        jb0.i_2 accountUpdates = accountFlows.accountUpdates;
        jb0.i_2 connectionState = accountFlows.connectionState;
        TrailingStopQueries queries = store.database.trailingStopQueries;
        // The query's rows are mapped through TrailingStopFactory, then wrapped first as a query
        // block and then as a flow, so changes to the stored trailing stop re-emit.
        q0_2 mapper = new q0_2(2, TrailingStopFactory.instance);
        SelectByOrderQuery query = new SelectByOrderQuery(queries, orderNumber, mapper);
        t0_2 queryBlock = new t0_2(query, null, 27);
        jb0.j1_2 queryFlow = new jb0.j1_2(queryBlock);
        // Merges account updates, connection state and the trailing-stop flow, and lets
        // ChangedTradePropertiesBuilder derive the changed properties for this order and account
        // from them.
        x0_2 combined = jb0.u_2.l(accountUpdates, connectionState, new FlowCombiner(queryFlow, 3), new ChangedTradePropertiesBuilder(orderNumber, account, store, null));
        // withPosition ties the mapped stream to the starting position before it is paired with
        // the trade view model's trade state.
        jb0.x_2 positionFlow = FlowUtilsKt.withPosition(jb0.u_2.p(new MappedFlow(combined, 9)), position);
        CombinedFlow tradeFlow = new CombinedFlow(positionFlow, tradeViewModel.tradeState, TradeStateCombiner.instance, 1);
        FlowBinding binding2 = new FlowBinding(tradeFlow);
        // TradeStateReducer receives this view model so it can fold the combined position and
        // trade state into the screen state.
        binding2.reducer = new TradeStateReducer(this, null, 1);
        Object registered2 = handlers.get(stateClass);
        ((Collection) (List) (registered2 == null ? MapUtils.putNewList(handlers, stateClass) : registered2)).add(binding2);

        // Changes of the selected account tab are reduced into the state by
        // StateReducerContinuation variant 15.
        MappedFlow selectedTab = accountViewModel.selectedTab;
        FlowBinding binding3 = new FlowBinding(selectedTab);
        binding3.reducer = new StateReducerContinuation(3, null, 15);
        Object registered3 = handlers.get(stateClass);
        ((Collection) (List) (registered3 == null ? MapUtils.putNewList(handlers, stateClass) : registered3)).add(binding3);

        // symbolFlow is requested separately for each binding that needs it. This one passes
        // through MappedFlow variant 8 before SymbolReducer variant 0.
        MappedFlow symbolFlow = repository.symbolFlow(position.symbol());
        MappedFlow mappedSymbolFlow = new MappedFlow(symbolFlow, 8);
        FlowBinding binding4 = new FlowBinding(mappedSymbolFlow);
        binding4.reducer = new SymbolReducer(3, null, 0);
        Object registered4 = handlers.get(stateClass);
        ((Collection) (List) (registered4 == null ? MapUtils.putNewList(handlers, stateClass) : registered4)).add(binding4);

        // A second, unmapped symbol flow feeds SymbolReducer variant 1.
        MappedFlow symbolFlow2 = repository.symbolFlow(position.symbol());
        FlowBinding binding5 = new FlowBinding(symbolFlow2);
        binding5.reducer = new SymbolReducer(3, null, 1);
        Object registered5 = handlers.get(stateClass);
        ((Collection) (List) (registered5 == null ? MapUtils.putNewList(handlers, stateClass) : registered5)).add(binding5);

        // From here on, each wrapped intent type gets its own binding, pairing it either with a
        // reducer that changes state or with an action that runs with this view model.
        n1_2 intents = wrap(ContentLambdaTwo.instance);
        FlowBinding binding6 = new FlowBinding(intents);
        binding6.reducer = new IntentReducer(3, null, 0);
        Object registered6 = handlers.get(stateClass);
        ((Collection) (List) (registered6 == null ? MapUtils.putNewList(handlers, stateClass) : registered6)).add(binding6);

        n1_2 intents2 = wrap(ContentUpdate.instance);
        FlowBinding binding7 = new FlowBinding(intents2);
        binding7.reducer = new StateReducerContinuation(3, null, 12);
        Object registered7 = handlers.get(stateClass);
        ((Collection) (List) (registered7 == null ? MapUtils.putNewList(handlers, stateClass) : registered7)).add(binding7);

        // A symbol flow is switched through SwitchedFlowCollector, which is given this view model,
        // whenever CacheEntry intents arrive, then combined with the selected tab by
        // AccountStateCombiner.
        MappedFlow symbolFlow3 = repository.symbolFlow(position.symbol());
        FlowOperator operator = new FlowOperator(symbolFlow3, 1);
        kb0.j_2 latest = jb0.u_2.J(jb0.u_2.E(new MappedFlow(operator, 8), wrap(CacheEntry.instance)), new SwitchedFlowCollector(null, this, 3));
        MappedFlow selectedTab2 = accountViewModel.selectedTab;
        CombinedFlow accountFlow = new CombinedFlow(latest, selectedTab2, AccountStateCombiner.instance, 1);
        FlowBinding binding8 = new FlowBinding(accountFlow);
        binding8.reducer = new StateReducerContinuation(3, null, 13);
        Object registered8 = handlers.get(stateClass);
        ((Collection) (List) (registered8 == null ? MapUtils.putNewList(handlers, stateClass) : registered8)).add(binding8);

        n1_2 intents3 = wrap(CountryCodeFormatter.instance);
        FlowBinding binding9 = new FlowBinding(intents3);
        binding9.action = new AppContainer(this, null, 1);
        Object registered9 = handlers.get(stateClass);
        ((Collection) (List) (registered9 == null ? MapUtils.putNewList(handlers, stateClass) : registered9)).add(binding9);

        n1_2 intents4 = wrap(InternalTransferOption.instance);
        FlowBinding binding10 = new FlowBinding(intents4);
        binding10.reducer = new IntentReducer(3, null, 1);
        Object registered10 = handlers.get(stateClass);
        ((Collection) (List) (registered10 == null ? MapUtils.putNewList(handlers, stateClass) : registered10)).add(binding10);

        // Symbol updates from the repository are reduced into the state by
        // StateReducerContinuation variant 14.
        kb0.j_2 symbolUpdates = repository.symbolUpdates(position.symbol());
        FlowBinding binding11 = new FlowBinding(symbolUpdates);
        binding11.reducer = new StateReducerContinuation(3, null, 14);
        Object registered11 = handlers.get(stateClass);
        ((Collection) (List) (registered11 == null ? MapUtils.putNewList(handlers, stateClass) : registered11)).add(binding11);

        n1_2 intents5 = wrap(CentOption.instance);
        FlowBinding binding12 = new FlowBinding(intents5);
        // CentOption intents are handled by ActionHandlerContinuation variant 7, which receives
        // this view model.
        binding12.action = new ActionHandlerContinuation(this, null, 7);
        Object registered12 = handlers.get(stateClass);
        ((Collection) (List) (registered12 == null ? MapUtils.putNewList(handlers, stateClass) : registered12)).add(binding12);

        n1_2 intents6 = wrap(FlowStepResult.instance);
        FlowBinding binding13 = new FlowBinding(intents6);
        binding13.action = new AppContainer(this, null, 2);
        Object registered13 = handlers.get(stateClass);
        ((Collection) (List) (registered13 == null ? MapUtils.putNewList(handlers, stateClass) : registered13)).add(binding13);

        // Registers an action on the repository's order events, with BaseOption and
        // AmountLabelLambda variant 0 bound to this view model.
        ScreenSpecKt.action$default(screenSpec, repository.orderEvents, new BaseOption(this, 0), null, null, new DashboardFunction2(15), new AmountLabelLambda(this, 0), null, 76);
        // Same registration for the repository's position events, using variant 1 of BaseOption
        // and AmountLabelLambda.
        ScreenSpecKt.action$default(screenSpec, repository.positionEvents, new BaseOption(this, 1), null, null, new DashboardFunction2(16), new AmountLabelLambda(this, 1), null, 76);

        n1_2 intents7 = wrap(AppScope.instance);
        FlowBinding binding14 = new FlowBinding(intents7);
        // AppScope intents are folded into the state by PositionReducer variant 0.
        binding14.reducer = new PositionReducer(3, null, 0);
        Object registered14 = handlers.get(stateClass);
        ((Collection) (List) (registered14 == null ? MapUtils.putNewList(handlers, stateClass) : registered14)).add(binding14);

        n1_2 intents8 = wrap(AccountKind.instance);
        FlowBinding binding15 = new FlowBinding(intents8);
        binding15.reducer = new IntentReducer(3, null, 2);
        Object registered15 = handlers.get(stateClass);
        ((Collection) (List) (registered15 == null ? MapUtils.putNewList(handlers, stateClass) : registered15)).add(binding15);

        // build reads the spec filled above, so every binding and action has to be registered
        // before this call.
        MachineConfig machineConfig = ScreenSpecBuilder.build(screenSpec);
        return new MachineFlow(machineConfig);
    }

    /**
     * Returns the one ChangeHandlerDefault made in the constructor, so every caller works on the
     * same intent holder.
     */
    @Override // app.coroutine.ViewModel
    public final MviIntentHolder getStateHolder() {
        return this.stateHolder;
    }
}
