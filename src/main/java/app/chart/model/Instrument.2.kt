/*
 * Immutable value for one instrument: display and original symbols, bid and ask, start price,
 * change figures, volume bounds and step, category, trading availability, and the multiply, digits
 * and point values, with icon, description, chart and sentiment optional.
 */
package app.chart.model

import account.model.Icon2
import cache.model.OriginalSymbol
import cache.model.Symbol
import java.math.BigDecimal

data class Instrument(
    val symbol: Symbol,
    val symbolOriginal: OriginalSymbol,
    val icon: Icon2?,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val startPrice: BigDecimal,
    val volatility: BigDecimal,
    val popularity: BigDecimal,
    val changingPercent: BigDecimal,
    val changingPoints: BigDecimal,
    val priceChangeStep: BigDecimal,
    val isFavorite: Boolean,
    val minTradeVolume: BigDecimal,
    val maxTradeVolume: BigDecimal,
    val tradeVolumeStep: BigDecimal,
    val category: InstrumentType,
    val description: String?,
    val chart: Graph?,
    val sentiment: InstrumentSentiment?,
    val tradingAvailability: AccountStatus,
    val multiply: BigDecimal,
    val digits: Int,
    val point: BigDecimal
)
