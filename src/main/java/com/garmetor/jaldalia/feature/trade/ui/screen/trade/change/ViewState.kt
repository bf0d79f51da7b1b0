/*
 * Immutable screen state for changing an active instrument trade: it holds the trade, the latest
 * instrument quote, the balance, the chart setup, user inputs and detail blocks, and it derives
 * validity flags from them. Both flags are computed once when an instance is built, so each copy()
 * with new inputs re-evaluates them.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopState
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal
import ru.evlarex.resources.TextRef

/**
 * The derived flags are plain vals set in the class body, so they are not part of equals or copy
 * parameters and always reflect the values of this instance.
 */
@Immutable
data class ViewState(
    val trade: ActiveTrade.Instrument,
    val instrument: Instrument? = null,
    val balance: Balance? = null,
    val chartConfig: ChartConfig,
    val amountPercent: String = "",
    val tradeCost: Money = Money(Money.ZERO_VALUE, Currency.USD),
    val tradingAvailability: TradingAvailability = TradingAvailability.Unavailable(),
    val volumeState: TradeVolumeState = TradeVolumeState(),
    val openingPrice: TextFieldValue = BigDecimal.ZERO.toTextFieldValue(),
    val selectedTab: Tab = Tab.Change,
    val details: List<TradeDetailsBlock> = emptyList(),
    val updateInProgress: Boolean = false,
    val tradeCostExceedsBalance: Boolean = false,
    val trailingStopState: TrailingStopState?,
) {
    // A pending order's opening price must lie on the right side of the current market price.
    val openingPriceIsValid: Boolean = when (trade) {
        is ActiveTrade.Instrument.Opened -> instrument != null
        is ActiveTrade.Instrument.Pending -> when {
            // A pending trade without a loaded instrument quote is never valid, while an opened
            // trade needs only a non-null instrument.
            instrument == null -> false
            else -> when (trade.direction) {
                // Example: with an ask of 1.2000, an opening price of 1.2050 passes and 1.2000
                // fails, since the comparison is strict.
                ActiveTrade.Instrument.Direction.Selling -> openingPrice.toBigDecimal() > instrument.ask
                // Example: with a bid of 1.1000, 1.0950 passes, while 1.1000 and 0 fail.
                ActiveTrade.Instrument.Direction.Buying -> openingPrice.toBigDecimal() <
                    instrument.bid && openingPrice.toBigDecimal() > BigDecimal.ZERO
            }
        }
    }

    /**
     * The trailing stop blocks the result only when it is present, checked and in error.
     */
    val isValid: Boolean =
        !volumeState.hasError && openingPriceIsValid &&
            (trailingStopState == null || !trailingStopState.isChecked || !trailingStopState.isError)

    /**
     * selectedTab defaults to Change.
     */
    enum class Tab {
        Change,
        Information,
    }

    /**
     * A titled or untitled group of entries, shown on the Information tab; details starts empty.
     */
    @Immutable
    data class TradeDetailsBlock(
        val entries: List<Entry>,
        val title: TextRef? = null,
    ) {
        /**
         * A null action means the entry has no click handler.
         */
        @Immutable
        data class Entry(
            val title: TextRef,
            val description: TextRef,
            val action: (() -> Unit)? = null,
        )
    }
}
