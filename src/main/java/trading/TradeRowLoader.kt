/*
 * Builds the per-instrument trade row model from the init payload, trading statistics, live quotes
 * and instrument details. buildTradeRowModel reads the account and favorites from init and pairs
 * the statistics with the bid and ask to derive spread, sentiment and change. It maps the numeric
 * codes for swap mode, triple swap day and market type to enums, and returns null when the main
 * symbol has no quote. The two buildDocumentModels overloads delegate to
 * ContestContent.buildInstrumentModels with the instrument resolver of whichever repository is
 * passed.
 */
package trading

import app.dashboard.network.CalendarRepository
import app.chart.model.CloseMode
import app.chart.model.InstrumentCategory
import app.chart.model.InstrumentDetails2
import app.chart.model.InstrumentSentiment
import app.chart.model.MarketType
import app.util3.ContestContent
import app.util3.SignalMapper
import app.flowutil.DecimalMath
import app.format.QrCodeWriter
import currency2.Money
import app.portfolio.QuoteConverter
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.ZoneOffset

class TradeRowLoader {
    fun buildTradeRowModel(
        repository: TradingRepository,
        init: TradingInitNetworkModel,
        statisticsModel: TradingStatisticsNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        details: InstrumentDetails
    ): InstrumentDetails2? {
        val account: AccountNetworkModel = init.account
        val favoriteSymbols: List<String> = init.favoriteSymbols
        val symbol: String = details.symbol
        val altSymbol: String = details.altSymbol
        // Matching either name is enough, so an instrument listed under its alternative symbol
        // still shows as favorite.
        val isFavorite: Boolean = favoriteSymbols.contains(symbol) || favoriteSymbols.contains(altSymbol)
        val resolver = repository.instrumentResolver
        val statisticsMap = statisticsModel.statistics
        val categoryId: Int? = details.categoryId
        val typeCode: Int = details.typeCode
        // Statistics are looked up by the main symbol first, then by the alternative one
        val properties: TradingStatistics? = statisticsMap.get(symbol)
        val statistics: TradingStatistics? = properties ?: statisticsModel.statistics.get(altSymbol)
        // Unlike statistics, quotes are looked up by the main symbol only; without a quote the
        // whole method returns null.
        val quoteNetworkModel: QuoteNetworkModel? = quotes.get(symbol)
        var result: InstrumentDetails2? = null
        if (quoteNetworkModel != null) {
            val bid: BigDecimal = quoteNetworkModel.bid
            val m: String = details.symbol
            val n: String = details.altSymbol
            val ask: BigDecimal = quoteNetworkModel.ask
            // Missing statistics make the open, high and low prices zero, and they also zero both
            // change values below.
            val volume: BigDecimal = statistics?.openPrice ?: BigDecimal.ZERO
            val percentVolume: BigDecimal = statistics?.highPrice ?: BigDecimal.ZERO
            val percentVolume2: BigDecimal = statistics?.lowPrice ?: BigDecimal.ZERO
            val subtract: BigDecimal = ask.subtract(bid)
            // The spread is ask minus bid, scaled by spreadMultiplier: an ask of 1.1002, a bid of
            // 1.1000 and a multiplier of 10000 give 2.
            val multiply: BigDecimal = subtract.multiply(details.spreadMultiplier)
            val buyersPercent: BigDecimal? = statistics?.buyersPercent
            // Sentiment exists only when a buyers percent is present; the other side is
            // PERCENT_BASE minus that percent.
            val sentiment: InstrumentSentiment? = if (buyersPercent != null) {
                InstrumentSentiment(
                    buyersPercent,
                    DecimalMath.PERCENT_BASE.subtract(buyersPercent)
                )
            } else {
                null
            }

            // volume2 passes the bid-minus-open difference and the open price to
            // DecimalMath.percentChange. The change value below keeps the raw difference, so a bid
            // of 1.1050 against an open of 1.1000 gives 0.0050.
            val volume2: BigDecimal = if (statistics != null) {
                DecimalMath.percentChange(bid.subtract(statistics.openPrice), statistics.openPrice)
            } else {
                BigDecimal.ZERO
            }

            val change: BigDecimal =
                if (statistics == null) BigDecimal.ZERO else bid.subtract(statistics.openPrice)
            val description: String = details.description
            val attributes = ContestContent.toAttributeMap(details.attributes)
            val closeMode: CloseMode
            // Swap mode codes 0 through 9 each map to one CloseMode; any other code falls back to
            // Disabled, the same as 0.
            when (details.swapMode) {
                0 -> closeMode = CloseMode.Disabled
                1 -> closeMode = CloseMode.Point
                2 -> closeMode = CloseMode.BaseCurrency
                3 -> closeMode = CloseMode.MarginCurrency
                4 -> closeMode = CloseMode.GroupCurrency
                5 -> {
                    closeMode = CloseMode.PercentCurrent
                }
                6 -> {
                    closeMode = CloseMode.PercentOpen
                }
                7 -> {
                    closeMode = CloseMode.ReopenByClose
                }
                8 -> {
                    closeMode = CloseMode.ReopenByBid
                }
                9 -> {
                    closeMode = CloseMode.ProfitCurrency
                }
                else -> {
                    closeMode = CloseMode.Disabled
                }
            }

            val swapLong: BigDecimal = details.swapLong
            val swapShort: BigDecimal = details.swapShort
            // Codes 0 to 5 map to Sunday through Friday; 6 and every other value, negative ones
            // included, become Saturday.
            val tripleSwapDay: DayOfWeek = when (details.tripleSwapDay) {
                0 -> DayOfWeek.SUNDAY
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                else -> DayOfWeek.SATURDAY
            }
            val sector: String = details.sector
            // Type codes 0 to 4 have their own market type; 5 and any other code become
            // ForexNoLeverage. Those codes are neither 0 nor 4, so their leverage is derived from
            // the margin rate below.
            val marketType: MarketType = when (typeCode) {
                0 -> MarketType.Forex
                1 -> MarketType.Futures
                2 -> MarketType.Cfd
                3 -> MarketType.CfdIndex
                4 -> MarketType.CfdLeverage
                else -> MarketType.ForexNoLeverage
            }

            // The arguments are positional, so their order must match the InstrumentDetails2
            // constructor; m and n are details.symbol and details.altSymbol again. Only an
            // explicit true in account.isCent marks the account as cent, both in the money value
            // and in the last argument.
            result = InstrumentDetails2(
                m,
                n,
                details.baseCurrency,
                details.quoteCurrency,
                bid,
                ask,
                volume,
                percentVolume,
                percentVolume2,
                multiply,
                sentiment,
                attributes,
                volume2,
                change,
                isFavorite,
                description,
                sector,
                closeMode,
                swapLong,
                swapShort,
                tripleSwapDay,
                Money(
                    QuoteConverter.convert(
                        details,
                        quotes,
                        BigDecimal.ONE,
                        account.currency
                    ),
                    QrCodeWriter.create(
                        account.currency,
                        100,
                        account.isCent == true
                    )
                ),
                details.minVolume,
                details.maxVolume,
                details.volumeStep,
                details.tickSize,
                details.marginRate,
                marketType,
                if (categoryId != null) {
                    SignalMapper.toCategory(categoryId)
                } else {
                    // A null category id gives Unknown without consulting SignalMapper.
                    InstrumentCategory.Unknown
                },
                resolver.resolve(symbol, altSymbol, categoryId),
                // Forex and leveraged CFD instruments take the account leverage, the rest derive it from the margin rate
                if (typeCode != 0 && typeCode != 4) {
                    // One divided by the margin rate, so a margin rate of 0.05 yields a leverage
                    // of 20.
                    DecimalMath.divide(
                        BigDecimal.ONE,
                        details.marginRate,
                        0,
                        6
                    )
                } else {
                    account.leverage
                },
                details.pointSize,
                account.isCent == true
            )
        }

        return result
    }

    /**
     * Both overloads forward the same inputs, with the offset moved to second position, and differ
     * only in which repository supplies the instrumentResolver; the return type is whatever
     * ContestContent.buildInstrumentModels returns.
     */
    fun buildDocumentModels(
        repository: TradingRepository,
        init: TradingInitNetworkModel,
        statisticsModel: TradingStatisticsNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        offset: ZoneOffset
    ) = ContestContent.buildInstrumentModels(init, offset, statisticsModel, quotes, repository.instrumentResolver)

    /**
     * Same delegation, but the resolver comes from a CalendarRepository.
     */
    fun buildDocumentModels(
        repository: CalendarRepository,
        init: TradingInitNetworkModel,
        statisticsModel: TradingStatisticsNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        offset: ZoneOffset
    ) = ContestContent.buildInstrumentModels(init, offset, statisticsModel, quotes, repository.instrumentResolver)
}
