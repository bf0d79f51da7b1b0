/*
 * Assembles the state machine for a trade panel on one symbol. b() starts a ScreenSpec keyed by
 * the TradePanelState class and pairs a starting state with an ActionCoroutine. It then appends,
 * in order, one fd0.h_2 per source: the intent streams, the session's selected tab, the
 * repository's instrument, info and symbol flows, and two order flows derived from a shared volume
 * flow. Each entry gets a ReducerLambda, TradeModeUpdate or TradeStateReducer in slot b, a
 * NavigationEffect or TradeResultEffect in slot c, or both; requestState goes through
 * IntentBinder.bindLoading instead. createOrder turns a panel state and a side into
 * CreateTradeParams.
 */
package app.trade2;

import account.model.Balance;
import app.account4.AccountViewModel;
import app.auth.remote.FlowCombiner;
import app.cabinet.ui3.ContentLambda;
import cache.model.AccountId;
import app.chart.model.CreateTradeParams;
import app.chart.model.InstrumentDetails2;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.Unavailable;
import app.common.ScreenSpec;
import app.continuation2.FlagResolver;
import app.ralvovo.ActionCoroutine;
import app.ralvovo.ComposeLambda;
import app.coroutine2.MapUtils;
import app.coroutines2.SuspendLambdaDispatch;
import app.feature.SwitchedFlowCollector;
import app.trading.MappedFlow;
import app.trading.ui.TradeVolumeState;
import app.ui.filter.ReducerLambda;
import app.ui2.TransitionKt;

import binding.IntentBinder;

import currency2.CurrencyUSD;
import currency2.Money;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.h1_2;
import jb0.n1_2;
import jb0.q1_2;
import jb0.u_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.reflect.KClass;

import app.common.util.NumericFieldKt;

import trading.TradingRepository;

public final class TradeScreen extends jd0.e_2 {
    public final String symbol;
    public final TradingRepository repository;
    public final FlagResolver tradeDelegate;
    public final AccountViewModel userSession;
    public final TradeIntents intents;

    /**
     * The intents are created once per screen, so every call to f() hands out this same instance.
     */
    public TradeScreen(String symbol, TradingRepository repository, FlagResolver tradeDelegate, AccountViewModel userSession) {
        this.symbol = symbol;
        this.repository = repository;
        this.tradeDelegate = tradeDelegate;
        this.userSession = userSession;
        intents = new TradeIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        // stateClass is kept because it is the key of every transition list appended below; all
        // entries share this one state class.
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradePanelState.class));
        TradePanelState initialState = new TradePanelState("", new TradeVolumeState(null, null, false, 255), new Money(Money.DEFAULT_AMOUNT, CurrencyUSD.instance), false, false,
                new Unavailable(null, false, 3), null, null, null, null, null);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 24);
        spec.initial = new Pair<>(initialState, initialAction);
        TradingRepository repository = this.repository;
        String symbol = this.symbol;
        // This is the first of two separate observeInstrument subscriptions for the symbol; this
        // one only feeds the shared volume flow.
        SwitchedFlowCollector instrumentFlow = repository.observeInstrument(symbol);
        MappedFlow mappedInstrument = new MappedFlow(instrumentFlow, 13);
        // Shared so that both order flows below observe the same volume updates.
        h1_2 sharedVolume = u_2.G(u_2.E(new SwitchedFlowCollector(mappedInstrument, 8), i(ChangeVolumeIntentProperty.INSTANCE)), this.a, q1_2.b, 1);
        n1_2 navigateBackIntents = i(TradeNavigateBackProperty.INSTANCE);
        fd0.h_2 navigateBack = new fd0.h_2(navigateBackIntents);
        // Back navigation fills only slot c, with NavigationEffect 0; slot b stays as the fd0.h_2
        // constructor left it.
        navigateBack.c = new NavigationEffect(0, this, null);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Every registration repeats this get-or-create step: fetch the list under stateClass,
        // create and store an empty one through MapUtils.putNewList when missing, then append.
        // Entries therefore keep the order written here.
        Object navigateBackList = transitions.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(transitions, stateClass) : navigateBackList)).add(navigateBack);
        AccountViewModel userSession = this.userSession;
        // The selected tab is used twice: here with ReducerLambda 19 on its own, and again below
        // as one input of the amount FlowCombiner.
        SwitchedFlowCollector selectedTab = userSession.selectedTab;
        fd0.h_2 selectedTabUpdate = new fd0.h_2(selectedTab);
        selectedTabUpdate.b = new ReducerLambda(3, null, 19);
        Object selectedTabList = transitions.get(stateClass);
        ((Collection) (List) (selectedTabList == null ? MapUtils.putNewList(transitions, stateClass) : selectedTabList)).add(selectedTabUpdate);
        n1_2 toggleFavoriteIntents = i(ToggleFavoriteProperty.INSTANCE);
        fd0.h_2 toggleFavorite = new fd0.h_2(toggleFavoriteIntents);
        // toggleFavorite shares TradeResultEffect with buy and sell and differs only in the first
        // argument: 0 for buy, 1 for sell, 2 here.
        toggleFavorite.c = new TradeResultEffect(2, this, null);
        Object toggleFavoriteList = transitions.get(stateClass);
        ((Collection) (List) (toggleFavoriteList == null ? MapUtils.putNewList(transitions, stateClass) : toggleFavoriteList)).add(toggleFavorite);
        n1_2 openDetailsIntents = i(OpenInstrumentDetailsProperty.INSTANCE);
        fd0.h_2 openDetails = new fd0.h_2(openDetailsIntents);
        openDetails.c = new NavigationEffect(1, this, null);
        Object openDetailsList = transitions.get(stateClass);
        ((Collection) (List) (openDetailsList == null ? MapUtils.putNewList(transitions, stateClass) : openDetailsList)).add(openDetails);
        n1_2 buyIntents = i(BuyProperty.INSTANCE);
        fd0.h_2 buy = new fd0.h_2(buyIntents);
        // buy and sell set both slots. TradeModeUpdate differs between them only in its last
        // argument (0 for buy, 1 for sell), and TradeResultEffect only in its first.
        buy.b = new TradeModeUpdate(3, null, 0);
        buy.c = new TradeResultEffect(0, this, null);
        Object buyList = transitions.get(stateClass);
        ((Collection) (List) (buyList == null ? MapUtils.putNewList(transitions, stateClass) : buyList)).add(buy);
        n1_2 sellIntents = i(SellProperty.INSTANCE);
        fd0.h_2 sell = new fd0.h_2(sellIntents);
        sell.b = new TradeModeUpdate(3, null, 1);
        sell.c = new TradeResultEffect(1, this, null);
        Object sellList = transitions.get(stateClass);
        ((Collection) (List) (sellList == null ? MapUtils.putNewList(transitions, stateClass) : sellList)).add(sell);
        // requestState is wired through IntentBinder.bindLoading rather than a transition entry,
        // with TradeRequestLambda and ComposeLambda bound to this screen and ContentLambda 15.
        IntentBinder.bindLoading(spec, repository.requestState, new TradeRequestLambda(1, this), null, null, new ContentLambda(15), new ComposeLambda(16, this), null, 76);
        // This fresh subscription is independent of instrumentFlow above, so the details reducer
        // gets instrument updates without the MappedFlow step or the changeVolume merge.
        SwitchedFlowCollector instrumentUpdates = repository.observeInstrument(symbol);
        SwitchedFlowCollector instrumentDetails = new SwitchedFlowCollector(instrumentUpdates, 8);
        fd0.h_2 instrumentDetailsUpdate = new fd0.h_2(instrumentDetails);
        instrumentDetailsUpdate.b = new ReducerLambda(3, null, 15);
        Object instrumentDetailsList = transitions.get(stateClass);
        ((Collection) (List) (instrumentDetailsList == null ? MapUtils.putNewList(transitions, stateClass) : instrumentDetailsList)).add(instrumentDetailsUpdate);
        kb0.j_2 instrumentInfo = repository.observeInstrumentInfo(symbol);
        fd0.h_2 instrumentInfoUpdate = new fd0.h_2(instrumentInfo);
        instrumentInfoUpdate.b = new ReducerLambda(3, null, 16);
        Object instrumentInfoList = transitions.get(stateClass);
        ((Collection) (List) (instrumentInfoList == null ? MapUtils.putNewList(transitions, stateClass) : instrumentInfoList)).add(instrumentInfoUpdate);
        n1_2 volumeIntents = i(VolumeInputProperty.INSTANCE);
        fd0.h_2 volumeUpdate = new fd0.h_2(volumeIntents);
        volumeUpdate.b = new ReducerLambda(3, null, 17);
        Object volumeList = transitions.get(stateClass);
        ((Collection) (List) (volumeList == null ? MapUtils.putNewList(transitions, stateClass) : volumeList)).add(volumeUpdate);
        // Both order flows start from sharedVolume and differ only in the OrderSubmitLambda
        // selector: 0 feeds the preview with ReducerLambda 18, and 1 feeds the amount combiner.
        kb0.j_2 orderPreview = u_2.J(sharedVolume, new OrderSubmitLambda(0, this, null));
        fd0.h_2 orderPreviewUpdate = new fd0.h_2(orderPreview);
        orderPreviewUpdate.b = new ReducerLambda(3, null, 18);
        Object orderPreviewList = transitions.get(stateClass);
        ((Collection) (List) (orderPreviewList == null ? MapUtils.putNewList(transitions, stateClass) : orderPreviewList)).add(orderPreviewUpdate);
        kb0.j_2 orderDetails = u_2.J(sharedVolume, new OrderSubmitLambda(1, this, null));
        SwitchedFlowCollector currentTab = userSession.selectedTab;
        AmountLabelLambda amountLabel = AmountLabelLambda.INSTANCE;
        // Order details are joined with the session tab through AmountLabelLambda, and
        // TradeStateReducer 0 applies the result; TradeStateReducer 1 below handles symbol data.
        FlowCombiner amountFlow = new FlowCombiner(orderDetails, currentTab, amountLabel, 1);
        fd0.h_2 amountUpdate = new fd0.h_2(amountFlow);
        amountUpdate.b = new TradeStateReducer(3, null, 0);
        Object amountList = transitions.get(stateClass);
        ((Collection) (List) (amountList == null ? MapUtils.putNewList(transitions, stateClass) : amountList)).add(amountUpdate);
        // Symbol data passes through SuspendLambdaDispatch, which is given tradeDelegate, before
        // reaching TradeStateReducer 1.
        kb0.j_2 symbolData = u_2.J(repository.observeSymbol(symbol), new SuspendLambdaDispatch(null, tradeDelegate, 6));
        fd0.h_2 symbolDataUpdate = new fd0.h_2(symbolData);
        symbolDataUpdate.b = new TradeStateReducer(3, null, 1);
        Object symbolDataList = transitions.get(stateClass);
        ((Collection) (List) (symbolDataList == null ? MapUtils.putNewList(transitions, stateClass) : symbolDataList)).add(symbolDataUpdate);
        // This runs last so that the graph is built from the complete set of entries and the
        // initial pair.
        fd0.f_2 config = TransitionKt.buildTransitionGraph(spec);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        return intents;
    }

    // Returns null while the account or the instrument details are not loaded yet.
    public final CreateTradeParams createOrder(TradePanelState state, OrderSide side) {
        // Each guard must pass in turn: a balance, then its accountId, then instrumentDetails. If
        // any of them is null, control falls through to the final return null.
        Balance balance = state.balance;
        if (balance != null) {
            AccountId accountId = balance.accountId;
            if (accountId != null) {
                InstrumentDetails2 details = state.instrumentDetails;
                if (details != null) {
                    BigDecimal volume = NumericFieldKt.parseDecimal(state.volumeState.volume);
                    OrderSnapshot snapshot = OrderSnapshot.Trade;
                    int ordinal = side.ordinal();
                    BigDecimal price;
                    // The price is chosen by side ordinal: ordinal 0 takes details.bid, ordinal 1
                    // takes details.ask, and any other ordinal throws
                    // NoWhenBranchMatchedException. For example, bid 1.10 and ask 1.12 give a
                    // price of 1.10 for ordinal 0 and 1.12 for ordinal 1.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        price = details.ask;
                    } else {
                        price = details.bid;
                    }
                    BigDecimal bid = details.bid;
                    BigDecimal ask = details.ask;
                    // Both quotes travel with the chosen price and the parsed volume. The snapshot
                    // is always OrderSnapshot.Trade, and the last two arguments are always null.
                    return new CreateTradeParams(accountId, symbol, volume, side, snapshot, price, bid, ask, null, null);
                }
            }
        }
        return null;
    }
}
