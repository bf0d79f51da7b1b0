/*
 * Suspend lambdas that reprice trades in a TradingInitNetworkModel from a map of quotes keyed by
 * symbol. A trade is recomputed through QuoteConverter.applyQuote only when its status is in
 * QUOTABLE_STATUSES, the map has its symbol and the model can find that instrument; every other
 * trade is kept as it is. Variant 0 returns a copy of the account with its trades rebuilt, and any
 * other variant returns the list of investments, each copied with its trades rebuilt. The input
 * model is never modified, and list order and length are preserved.
 */
package app.trading;

import app.collections.CollectionHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.portfolio.QuoteConverter;
import app.result.Results;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradingInitMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 updates the account's trades, otherwise the trades of every investment
    public final int variant;
    public final TradingInitNetworkModel $model;
    /**
     * The quote map given to create; invokeSuspend reads it back as a Map keyed by trade symbol.
     */
    public Object instruments;

    public TradingInitMapper(TradingInitNetworkModel tradingInitNetworkModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$model = tradingInitNetworkModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TradingInitMapper tradingInitMapper;
        switch (this.variant) {
            case 0:
                tradingInitMapper = new TradingInitMapper(this.$model, continuation, 0);
                tradingInitMapper.instruments = obj;
                break;
            default:
                tradingInitMapper = new TradingInitMapper(this.$model, continuation, 1);
                tradingInitMapper.instruments = obj;
                break;
        }
        return tradingInitMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Map map = (Map) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                return ((TradingInitMapper) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TradingInitMapper) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                Map map = (Map) this.instruments;
                Results.throwOnFailure(obj);
                AccountNetworkModel account = this.$model.account;
                Iterable trades = (Iterable) account.trades;
                // The new list's capacity comes from the helper, with 10 as its default argument.
                ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(trades, 10));
                for (TradeNetworkModel trade : (Iterable<TradeNetworkModel>) trades) {
                    Set statuses = QuoteConverter.QUOTABLE_STATUSES;
                    int status = trade.status;
                    String symbol = trade.symbol;
                    // Example: a trade whose status is in the set but whose symbol is missing from
                    // the map skips repricing and is added unchanged.
                    if (statuses.contains(status) && map.containsKey(symbol)) {
                        InstrumentNetworkModel instrument = this.$model.findInstrument(symbol);
                        // A symbol that is in the map but unknown to the model also leaves the
                        // trade unchanged.
                        if (instrument != null) {
                            AccountNetworkModel currentAccount = this.$model.account;
                            // Account trades are priced in the account's currency and with its
                            // factor.
                            trade = QuoteConverter.applyQuote(trade, instrument, map, currentAccount.currency, currentAccount.factor);
                        }
                    }
                    // Every trade is added, repriced or not, so the new list matches the original
                    // trade for trade.
                    arrayList.add(trade);
                }
                // Only the trade list is replaced; the remaining account fields come from the
                // original through copy$default.
                return AccountNetworkModel.copy$default(account, null, null, null, arrayList, 12287);
            }
            default: {
                Map map = (Map) this.instruments;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Results.throwOnFailure(obj);
                TradingInitNetworkModel tradingInitNetworkModel = this.$model;
                List<InvestmentNetworkModel> list = tradingInitNetworkModel.investments;
                ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    InvestmentNetworkModel investment = (InvestmentNetworkModel) it.next();
                    // Each investment's trades are handled the same way as the account's trades in
                    // variant 0.
                    Iterable trades = (Iterable) investment.trades;
                    ArrayList updatedTrades = new ArrayList(CollectionHelpers.collectionSizeOrDefault(trades, 10));
                    for (TradeNetworkModel trade : (Iterable<TradeNetworkModel>) trades) {
                        Set statuses = QuoteConverter.QUOTABLE_STATUSES;
                        int status = trade.status;
                        String symbol = trade.symbol;
                        if (statuses.contains(status) && map.containsKey(symbol)) {
                            InstrumentNetworkModel instrument = tradingInitNetworkModel.findInstrument(symbol);
                            if (instrument != null) {
                                // Unlike variant 0, each trade here is priced with its own
                                // investment's currency and factor, not the account's.
                                trade = QuoteConverter.applyQuote(trade, instrument, map, investment.currency, investment.factor);
                            }
                        }
                        updatedTrades.add(trade);
                    }
                    // Copies the investment with its rebuilt trades and leaves the original
                    // investment object as it was.
                    arrayList.add(InvestmentNetworkModel.copy$default(investment, null, null, 0, null, updatedTrades, 25165823));
                }
                // Returns only the new investments list, in input order, not a whole model.
                return arrayList;
            }
        }
    }
}
