/*
 * Builds an InvestmentPortfolio for one investment from a trading-init snapshot, a map passed on
 * to the profit and position mappers, and an optional list of trailing stops. invoke copies its
 * three inputs into a fresh instance and runs invokeSuspend at once, which has no suspension
 * points. The body picks the investment whose userId matches, sums the floating profit of its
 * trades, turns trades with known instruments into positions and keeps only the Opened ones. It
 * returns null when no investment matches.
 */
package app.copiers;

import cache.model.AccountId;
import cache.model.UserId;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import app.ralvovo.model.InvestmentPortfolio;
import app.ralvovo.model.VolumeStrategy;
import instruments.InstrumentIconCreator;
import app.model.InvestmentNetworkFilters;
import app.mapping.TradeMappings;
import app.flowutil.DecimalMath;
import currency2.Currency2;
import currency2.Money;
import app.portfolio.PortfolioCalculator;
import app.chart.model.Opened;
import app.chart.model.Position;
import app.chart.model.TrailingStop;
import qrcode.QrCodeWriter;

import j$.time.Instant;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TradingSummaryBuilder extends SuspendLambda implements e80.m_2 {
    public TradingInitNetworkModel L$0;
    public Map L$1;
    public List L$2;
    public final TradersRepository this$0;
    /**
     * Matched against each investment's userId when picking the investment.
     */
    public final long $investmentId;

    public TradingSummaryBuilder(TradersRepository tradersRepository, long investmentId, Continuation continuation) {
        // Arity 4 counts the three data inputs plus the continuation passed to invoke.
        super(4, continuation);
        this.this$0 = tradersRepository;
        this.$investmentId = investmentId;
    }

    @Override
    public final Object invoke(Object initModel, Object map, Object trailingStops, Object continuation) {
        // Each call gets its own instance, so the L$ fields of one run never leak into another.
        TradingSummaryBuilder tradingSummaryBuilder = new TradingSummaryBuilder(this.this$0, this.$investmentId, (Continuation) continuation);
        tradingSummaryBuilder.L$0 = (TradingInitNetworkModel) initModel;
        tradingSummaryBuilder.L$1 = (Map) map;
        tradingSummaryBuilder.L$2 = (List) trailingStops;
        return tradingSummaryBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TradingInitNetworkModel tradingInitNetworkModel = this.L$0;
        Map map = this.L$1;
        List list = this.L$2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; with no suspension points, no label
        // dispatch follows.
        ResultKt.throwOnFailure(obj);
        // Find the investment whose user id matches.
        Iterator it = tradingInitNetworkModel.investments.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // The first match wins; later investments with the same userId are ignored.
            if (UserId.isSame(((InvestmentNetworkModel) next).userId, this.$investmentId)) {
                break;
            }
        }
        InvestmentNetworkModel investmentNetworkModel = (InvestmentNetworkModel) next;
        if (investmentNetworkModel == null) {
            // No matching investment gives a null result rather than an error.
            return null;
        }
        String currency = investmentNetworkModel.currency;
        InstrumentIconCreator instrumentIconCreator = this.this$0.instrumentRepository;
        // A missing stop list is treated as empty, so every position then gets a null trailing
        // stop.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        BigDecimal tp = investmentNetworkModel.tp;
        BigDecimal sl = investmentNetworkModel.sl;
        BigDecimal balance = investmentNetworkModel.balance;
        BigDecimal profitClosed = investmentNetworkModel.profitClosed;
        Currency2 portfolioCurrency = QrCodeWriter.currencyOf(currency, 100, false);
        Iterable trades = investmentNetworkModel.trades;
        // Floating profit of all trades, including swaps and commission.
        BigDecimal openProfit = BigDecimal.valueOf(0L);
        for (TradeNetworkModel tradeNetworkModel : (Iterable<TradeNetworkModel>) trades) {
            // Each trade adds its computed profit plus swaps plus commission; with no trades
            // openProfit stays zero.
            openProfit = openProfit.add(PortfolioCalculator.tradeProfit(tradeNetworkModel, tradingInitNetworkModel, currency, map, investmentNetworkModel.factor).add(tradeNetworkModel.swaps).add(tradeNetworkModel.commission));
        }
        // Example: balance 1000, profitClosed 200 and openProfit 50 give totalProfit 250 and
        // baseBalance 800; the portfolio then carries 1050 as balance plus open profit, 800, 250
        // and DecimalMath.percentage(250, 800).
        BigDecimal totalProfit = profitClosed.add(openProfit);
        BigDecimal baseBalance = balance.subtract(profitClosed);
        // Trades with a known instrument become positions, each with its trailing stop if one exists.
        ArrayList positions = new ArrayList<>();
        for (TradeNetworkModel tradeNetworkModel : (Iterable<TradeNetworkModel>) trades) {
            InstrumentNetworkModel instrument = tradingInitNetworkModel.findInstrument(tradeNetworkModel.symbol);
            // Every position gets the investment's own balance and equity, not a per-trade value.
            BigDecimal positionBalance = investmentNetworkModel.balance;
            BigDecimal equity = investmentNetworkModel.equity;
            Integer category = instrument != null ? instrument.category : null;
            Integer digits;
            if (instrument != null) {
                digits = instrument.digits;
            } else {
                digits = null;
            }
            Position position;
            if (instrument != null) {
                BigDecimal factor = investmentNetworkModel.factor;
                Iterator stops = list.iterator();
                Object trailingStop;
                while (true) {
                    if (!stops.hasNext()) {
                        trailingStop = null;
                        break;
                    }
                    trailingStop = stops.next();
                    // Stops are matched to trades by order number; the first matching stop is
                    // used.
                    if (((TrailingStop) trailingStop).order == tradeNetworkModel.order) {
                        break;
                    }
                }
                position = TradeMappings.toOrder$default(tradeNetworkModel, instrument, portfolioCurrency, factor, positionBalance, equity, category, digits, null, map, instrumentIconCreator, (TrailingStop) trailingStop, 128);
            } else {
                // Trades whose symbol is not among the snapshot's instruments are dropped.
                position = null;
            }
            // A null from the mapper also skips the trade.
            if (position != null) {
                positions.add(position);
            }
        }
        ArrayList arrayList = new ArrayList<>();
        for (Object obj3 : positions) {
            // Only Opened positions reach the portfolio; other Position kinds built above are
            // discarded.
            if (obj3 instanceof Opened) {
                arrayList.add(obj3);
            }
        }
        // Server and login are turned into strings to form the account id.
        AccountId accountId = new AccountId(String.valueOf(investmentNetworkModel.server), String.valueOf(investmentNetworkModel.login));
        // The remaining investment fields are passed through unchanged, except status, which
        // becomes true for any nonzero value.
        String group = investmentNetworkModel.group;
        long userId = investmentNetworkModel.userId;
        String avatarUrl = investmentNetworkModel.avatarUrl;
        if (avatarUrl == null) {
            avatarUrl = null;
        }
        // Copy type codes: 1 full volume, 2 fixed volume, 3 trade volume percent, anything else proportional.
        int copyType = investmentNetworkModel.copyType;
        VolumeStrategy volumeStrategy = copyType != 1
                ? copyType != 2 ? copyType != 3 ? VolumeStrategy.Proportional : VolumeStrategy.TradeVolumePercent : VolumeStrategy.FixVolume
                : VolumeStrategy.FullVolume;
        // A zero sl or tp means none and maps to null. The sign is compared, so a zero of any
        // scale counts as none. The date is epoch seconds, shown in the device's
        // default zone.
        return new InvestmentPortfolio(accountId, group, userId, avatarUrl, investmentNetworkModel.avatarName, investmentNetworkModel.name, new Money(balance.add(openProfit), portfolioCurrency), new Money(baseBalance, portfolioCurrency), investmentNetworkModel.status != 0, new Money(totalProfit, portfolioCurrency), DecimalMath.percentage(totalProfit, baseBalance), sl.signum() != 0 ? new Money(sl, portfolioCurrency) : null, tp.signum() != 0 ? new Money(tp, portfolioCurrency) : null, LocalDateTime.ofInstant(Instant.ofEpochSecond(investmentNetworkModel.date), ZoneId.systemDefault()), volumeStrategy, investmentNetworkModel.profitOpen, investmentNetworkModel.profitCurrent, arrayList, InvestmentNetworkFilters.hasEnabledFlag(investmentNetworkModel));
    }
}
