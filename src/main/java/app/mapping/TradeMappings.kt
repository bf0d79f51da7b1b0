/*
 * Converts websocket network models into chart view models. toInvestment turns an investment into
 * a Copying, adding each trade's profit, swaps and commission to its balance and total profit.
 * toOrder branches on the trade's cmd code: 0 and 1 become an Opened position, whose profit is
 * recomputed from a live quote when one exists, and 2 through 7 become a PendingOrder. Any other
 * code yields null. Money amounts in toOrder are divided by profitConversionFactor and carry the
 * given currency.
 */
package app.mapping

import app.chart.model.Copying
import app.chart.model.Opened
import app.chart.model.OrderSide
import app.chart.model.OrderType
import app.chart.model.PendingOrder
import app.chart.model.Position
import app.chart.model.TrailingStop
import app.copying.hasEnabledFlag
import app.currency.QrCodeWriter
import app.flowutil.DecimalMath
import app.icons.InstrumentIconCreator
import app.portfolio.PortfolioCalculator
import app.portfolio.QuoteConverter
import cache.model.AccountId
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import currency2.Currency2
import currency2.Money
import decimal.NumberFactory
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object TradeMappings {

    //range values
    private val limitRange = (0..1)
    /**
     * The two ranges do not overlap, so toOrder takes at most one branch for a given cmd.
     */
    private val orderRange = (2..7)

    //set values
    private val buySideCodes = setOf<Int>(0)
    /**
     * Only cmd 0 buys among open trades. Among pending codes, 2, 4 and 6 buy while 3, 5 and 7
     * sell; 4 and 5 also become Stop orders further down.
     */
    private val limitBuyCodes = setOf<Int>(2, 4, 6)

    /**
     * Converts from network to view investment
     * @param investment
     * @param initData
     * @param quotes
     * @return Copying?
     */
    fun toInvestment(
        investment: InvestmentNetworkModel,
        initData: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>
    ) = with(investment) {
        val symbol = currency
        val investBalance = balance
        val profitClosed = profitClosed

        // An empty currency symbol returns null before any trade is summed.
        if (symbol.isEmpty()) return@with null
        val currencyMoney = QrCodeWriter.toCurrency(symbol, 100, false)

        // Despite its name, swaps holds each trade's whole contribution (profit from
        // PortfolioCalculator plus swaps and commission) and starts at zero, so an empty trade
        // list adds nothing.
        val swaps = trades.fold(BigDecimal.valueOf(0L)) { acc, tr ->
            acc.add(
                PortfolioCalculator
                    .tradeProfit(tr, initData, symbol, quotes, factor)
                    .add(tr.swaps).add(tr.commission)
            )
        }

        // For example, profitClosed 50 and summed trades of -20 give a profitTotal of 30.
        val profitTotal = profitClosed.plus(swaps)

        // The return percentage compares profitTotal with the balance minus closed profit; balance
        // 1000, closed 50 and total 30 give 30 against 950. Any nonzero status sets the flag, and
        // sl or tp of zero become null.
        Copying(
            AccountId(server.toString(), login.toString()),
            userId,
            avatarUrl,
            avatarName,
            Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault()).toLocalDateTime(),
            name,
            status != 0,
            Money(investBalance.add(swaps), currencyMoney),
            Money(profitTotal, currencyMoney),
            DecimalMath.percentage(
                profitTotal,
                investBalance.subtract(profitClosed)
            ),
            profitOpen,
            profitCurrent,
            sl?.takeUnless(DecimalMath::isZero)
                ?.let { Money(NumberFactory.fromDecimal(it), currencyMoney) },

            tp?.takeUnless(DecimalMath::isZero)
                ?.let { Money(NumberFactory.fromDecimal(it), currencyMoney) },
            hasEnabledFlag(investment)
        )
    }

    /**
     * Mapp from network to view model trade
     * @param trade
     * @param instrument
     * @param currency
     * @param profitConversionFactor
     * @param rateA
     * @param rateB
     * @param iconId
     * @param instrumentProfitPrecision
     * @param instrumentAskPrice
     * @param quotesMap
     * @param iconService
     * @param trailingStop
     * @return Position?
     */
    fun toOrder(
        trade: TradeNetworkModel,
        instrument: InstrumentNetworkModel,
        currency: Currency2,
        profitConversionFactor: BigDecimal,
        rateA: BigDecimal,
        rateB: BigDecimal,
        iconId: Int?,
        instrumentProfitPrecision: Int? = null,
        instrumentAskPrice: BigDecimal? = null,
        quotesMap: Map<String, QuoteNetworkModel>,
        iconService: InstrumentIconCreator,
        trailingStop: TrailingStop? = null
    ): Position? = with(trade) {

        // prof keeps the trade's own profit unless a quote for the symbol exists and
        // scaledModelValue returns non-null.
        var prof = profit
        if (cmd in limitRange) {

            val side = if (cmd in buySideCodes) OrderSide.Buying else OrderSide.Selling
            // The price move is bid minus open price for cmd in derivativeTypes, otherwise open
            // price minus ask, and the scaled result is multiplied by profitConversionFactor.
            quotesMap[symbol]?.let { quote ->

                QuoteConverter.scaledModelValue(
                    instrument,
                    quotesMap,
                    volume,
                    currency.currencyCode,

                    if (cmd in QuoteConverter.derivativeTypes)
                        quote.bid.subtract(openPrice)
                    else openPrice.subtract(quote.ask)

                )?.multiply(profitConversionFactor)?.let {
                    prof = it
                }
            }

            // The profit is divided back by profitConversionFactor. With factor 2, a scaled value
            // of 10 gives prof 20 and Money 10, while a trade profit of 20 with no quote also
            // shows as 10.
            return Opened(
                AccountId(server.toString(), login.toString()),
                Money(
                    NumberFactory.fromDecimal(
                        DecimalMath.divideDefaultScale(
                            prof,
                            profitConversionFactor
                        )
                    ), currency
                ),
                order,
                iconId?.let { iconService.create(symbol, instrument.symbolOriginal, it) },
                symbol, instrument.symbolOriginal,
                side,
                volume,
                openTime?.let {
                    // A missing openTime falls back to the current local time.
                    LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(it),
                        ZoneId.systemDefault()
                    )
                } ?: LocalDateTime.now(),
                openPrice,
                currentPrice,
                sl.takeUnless(DecimalMath::isZero),
                tp.takeUnless(DecimalMath::isZero),
                Money(NumberFactory.fromDecimal(DecimalMath.divideDefaultScale(swaps, profitConversionFactor)), currency),
                Money(NumberFactory.fromDecimal(DecimalMath.divideDefaultScale(commission, profitConversionFactor)), currency),
                instrumentProfitPrecision,
                profitPercent = rateA.plus(rateB).takeUnless {
                    // compareTo treats any zero scale as zero, so rates summing to 0.00 also leave
                    // profitPercent null.
                    it.compareTo(BigDecimal.ZERO) == 0
                }?.let {
                    // Unlike the Money values, this uses prof before division. For example, prof
                    // 20, swaps -2 and commission -3 give 15 against rateA plus rateB.
                    DecimalMath.percentage(
                        prof.add(swaps).add(commission),
                        rateA.add(rateB)
                    )
                },
                trailingStop
            )
        }
        // prof is never replaced on this path, so the profit is the trade's own profit divided by
        // the factor.
        if (cmd in orderRange) {

            val account = AccountId(server.toString(), login.toString())
            val profit = Money(
                NumberFactory.fromDecimal(
                    DecimalMath.divideDefaultScale(
                        prof,
                        profitConversionFactor
                    )
                ), currency
            )
            val icon = iconId?.let {
                // Unlike Opened, the icon and order are built without symbolOriginal.
                iconService.create(symbol, null, it)
            } // icon for order
            val side = if (cmd in limitBuyCodes) OrderSide.Buying else OrderSide.Selling
            val time = openTime?.let {
                LocalDateTime.ofInstant(
                    Instant.ofEpochSecond(it),
                    ZoneId.systemDefault()
                )
            } ?: LocalDateTime.now()
            // A supplied instrumentAskPrice takes precedence over the trade's currentPrice.
            val askPrice = instrumentAskPrice ?: currentPrice // pending order
            return PendingOrder(
                account,
                order,
                icon,
                symbol,
                null,
                side,
                volume,
                time,
                openPrice,
                askPrice,
                sl.takeUnless(DecimalMath::isZero),
                tp.takeUnless(DecimalMath::isZero),
                profit,
                Money(
                    NumberFactory.fromDecimal(
                        DecimalMath.divideDefaultScale(swaps, profitConversionFactor)
                    ), currency
                ),
                Money(
                    NumberFactory.fromDecimal(
                        DecimalMath.divideDefaultScale(commission, profitConversionFactor)
                    ), currency
                ),
                instrumentProfitPrecision,
                when (cmd) {
                    // Codes 4 and 5 map to Stop, and 2, 3, 6 and 7 map to Limit.
                    4, 5 -> OrderType.Stop
                    else -> OrderType.Limit
                }
            )
        }

        // Reached only when cmd lies in neither range, such as -1 or 8.
        return null
    }

}
