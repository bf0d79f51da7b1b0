/*
 * Holds everything the trade screen draws for one position and derives two flags at construction.
 * priceWithinLimits depends on the trade type, the instrument and the opening price.
 * trailingStopAllowed additionally requires the volume to be in range and the trailing stop state
 * to be acceptable.
 */
package app.chart.flow

import account.model.Balance
import app.chart.model.AccountStatus
import app.chart.model.Instrument3
import app.chart.model.Position
import app.common.model.ChartData
import app.chartui.TrailingStopState
import app.trading.ui.TradeVolumeState
import chart.model.ChartConfig
import currency2.Money
import app.common.util.parseDecimal
import java.math.BigDecimal

data class ViewState(
    val trade: Position,
    val instrument: Instrument3?,
    val balance: Balance?,
    val chartConfig: ChartConfig,
    val amountPercent: String,
    val tradeCost: Money,
    val tradingAvailability: AccountStatus,
    val volumeState: TradeVolumeState,
    val openingPrice: ChartData,
    val selectedTab: Attachment,
    val details: List<TradeDetailsBlock>,
    val updateInProgress: Boolean,
    val tradeCostExceedsBalance: Boolean,
    val trailingStopState: TrailingStopState?,
) {
    /**
     * Both flags are assigned only in init, so they always match the constructor values; copy()
     * runs the constructor again and recomputes them.
     */
    val priceWithinLimits: Boolean
    val trailingStopAllowed: Boolean

    init {
        priceWithinLimits = when (trade) {
            is Position.Opened -> instrument != null
            is Position.PendingOrder -> if (instrument == null) {
                false
            } else when (trade.direction.ordinal) {
                // Direction ordinal 0 needs a price strictly above minPrice; for example, minPrice
                // 1.0 with price 1.0 gives false.
                0 -> {
                    val price = parseDecimal(openingPrice)
                    price.compareTo(instrument.minPrice) > 0
                }
                // Direction ordinal 1 needs a price strictly below maxPrice and strictly above
                // zero; for example, maxPrice 2.0 with price 2.0 gives false, and so does a price
                // of 0.
                1 -> {
                    val price = parseDecimal(openingPrice)
                    val isBelowMin = price >= instrument.maxPrice
                    if (isBelowMin || price <= BigDecimal.ZERO) {
                        false
                    } else {
                        true
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Only a trailing stop that is both checked and below its minimum blocks this; a null,
        // unchecked or in-range trailing stop state passes.
        trailingStopAllowed = !volumeState.outOfRange && priceWithinLimits
                && (trailingStopState == null || !trailingStopState.isChecked || !trailingStopState.isBelowMin)
    }
}
