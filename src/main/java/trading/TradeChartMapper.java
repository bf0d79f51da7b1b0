/*
 * Five-argument suspend lambda that turns open chart trades into opened positions. invoke copies
 * the chart trades, trading init, price map and the instruments list into a new instance and runs
 * invokeSuspend, which has no suspension points. Each chart trade is matched by server, login and
 * order, first against the account's trades and then against each investment's trades. Matched
 * trades whose symbol has an instrument go through TradeMappings.toPosition, and the resulting
 * list is returned.
 */
package trading;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import common.QrCodeWriter;
import domain.OpenedPosition;
import app.chart.model.Position;
import domain.TrailingInfo;
import icons.InstrumentIconCreator;
import app.mapping.TradeMappings;
import currency2.Currency2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class TradeChartMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements e80.n_2 {
    public final TradingRepository repository;
    public ChartTradesOpenNetworkModel chartTrades;
    public TradingInitNetworkModel tradingInit;
    public List instruments;
    public Map prices;

    public TradeChartMapper(TradingRepository tradingRepository, kotlin.coroutines.Continuation continuation) {
        super(5, continuation);
        this.repository = tradingRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ChartTradesOpenNetworkModel chartTradesOpenNetworkModel = (ChartTradesOpenNetworkModel) obj;
        TradingInitNetworkModel tradingInitNetworkModel = (TradingInitNetworkModel) obj2;
        Map map = (Map) obj3;
        List list = (List) obj4;
        // The arguments go into a new instance rather than this one, so this instance's fields
        // stay untouched for later calls.
        TradeChartMapper mapper = new TradeChartMapper(this.repository, (kotlin.coroutines.Continuation) obj5);
        mapper.chartTrades = chartTradesOpenNetworkModel;
        mapper.tradingInit = tradingInitNetworkModel;
        mapper.prices = map;
        mapper.instruments = list;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChartTradesOpenNetworkModel chartTradesOpenNetworkModel = this.chartTrades;
        TradingInitNetworkModel tradingInitNetworkModel = this.tradingInit;
        Map map = (Map) this.prices;
        List instruments = (List) this.instruments;

        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; on the call from invoke it is Unit, so
        // this passes.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null account throws NullPointerException here once chartTrades has at least one
        // element.
        AccountNetworkModel account = tradingInitNetworkModel.account;
        Iterable iterable = (Iterable) chartTradesOpenNetworkModel.chartTrades;
        ArrayList arrayList = new ArrayList();
        for (ChartTradesOpenNetworkModel.ChartTrade chartTrade : (Iterable<ChartTradesOpenNetworkModel.ChartTrade>) iterable) {
            TradeNetworkModel tradeFound = null;

            for (TradeNetworkModel tmpTrade : (Iterable<TradeNetworkModel>) account.trades) {
                // A match needs server, login and order all equal; the first matching account
                // trade wins.
                if (tmpTrade.server == chartTrade.server && tmpTrade.login == chartTrade.login && tmpTrade.order == chartTrade.order) {
                    tradeFound = tmpTrade;
                    break;
                }
            }

            TradeNetworkModel mappedTrade = tradeFound;

            // Trades not on the account itself may belong to one of its investments
            if (mappedTrade == null) {
                TradeNetworkModel iterationFound = null;
                for (InvestmentNetworkModel inv : (List<InvestmentNetworkModel>) tradingInitNetworkModel.investments) {
                    // Reset for each investment, so after the last investment without a match it
                    // is still null.
                    iterationFound = null;
                    for (TradeNetworkModel tmpTrade : (Iterable<TradeNetworkModel>) inv.trades) {
                        if (tmpTrade.server == chartTrade.server && tmpTrade.login == chartTrade.login && tmpTrade.order == chartTrade.order) {
                            iterationFound = tmpTrade;
                            break;
                        }
                    }
                    // Stop at the first investment holding a match, so earlier investments take
                    // precedence.
                    if (iterationFound != null) {
                        break;
                    }
                }

                mappedTrade = iterationFound;
            }

            // Chart trades found in neither place are skipped. Example: three chart trades, one
            // matching an account trade, one an investment trade and one nothing, leave two trades
            // here.
            if (mappedTrade != null) {
                arrayList.add(mappedTrade);
            }
        }

        ArrayList positions = new ArrayList();
        for (TradeNetworkModel trade : (ArrayList<TradeNetworkModel>) arrayList) {
            // Trades whose symbol has no instrument in tradingInit produce no position.
            InstrumentNetworkModel instrument = tradingInitNetworkModel.findInstrument(trade.symbol);
            OpenedPosition mappedPosition = null;

            if (instrument != null) {
                // The currency, balance, credit and factor come from the account, so every trade
                // uses the same values; only the instrument and category vary.
                Currency2 currency = QrCodeWriter.currencyOf(account.currency, 100, false);
                BigDecimal balance = account.balance;
                BigDecimal credit = account.credit;
                Integer category = instrument.category;
                InstrumentIconCreator iconCreator = this.repository.instrumentResolver;

                BigDecimal factor = account.factor;

                TrailingInfo trailing = null;
                // The instruments list is read as TrailingInfo; the first entry with the same
                // order is attached, and with no match trailing stays null.
                for (TrailingInfo t : (Iterable<TrailingInfo>) instruments) {
                    if (t.order == trade.order) {
                        trailing = t;
                        break;
                    }
                }

                Position standardPosition = TradeMappings.toPosition(trade, instrument, currency, factor, balance, credit, category, null, null, map, iconCreator, trailing, 192);

                // toPosition may return another Position kind; only OpenedPosition results are
                // kept.
                if (standardPosition instanceof OpenedPosition) {
                    mappedPosition = (OpenedPosition) standardPosition;
                } else {
                    mappedPosition = null;
                }
            }

            if (mappedPosition != null) {
                positions.add(mappedPosition);
            }
        }

        return positions;
    }
}
