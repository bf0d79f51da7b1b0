/*
 * Holds the immutable state of the close-trade screen: the trade, its instrument and balance, and
 * the entered volume text. Volume bounds yield an error flag and partial-close availability, and
 * clamp step changes.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.entity.Balance
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal

@Immutable
@Suppress("DataClassDefaultValues")
data class ViewState(
    val token: String? = null,

    val symbol: Symbol,
    val trade: ActiveTrade.Instrument,
    val instrument: Instrument? = null,

    val balance: Balance? = null,

    val volume: TextFieldValue,
    val volumeScale: Int = 2,

    val minVolume: BigDecimal = BigDecimal.ZERO,
    val maxVolume: BigDecimal = BigDecimal(Int.MAX_VALUE),
    val partialCloseInProgress: Boolean = false,
    val closeInProgress: Boolean = false,
    val partialCloseAvailable: Boolean = false,

    val tradingAvailability: TradingAvailability = TradingAvailability.Unavailable()
) {
    /**
     * Computed at construction, so each copy re-evaluates it; bounds are inclusive, e.g. min 0.01
     * and max 5 flag 7 but not 5.
     */
    val hasError = volume.toBigDecimal() !in minVolume..maxVolume
    /**
     * Needs a volume strictly below the trade's, so entering the full trade volume disables
     * partial close.
     */
    val closePartiallyEnabled =
        !hasError && volume.toBigDecimal() < trade.volume

    fun incrementVolume(): TextFieldValue {
        // Without an instrument the step is zero, so the volume is only clamped.
        val volumeStep = instrument?.tradeVolumeStep ?: BigDecimal.ZERO

        // Only the upper bound applies, e.g. 4.995 plus step 0.01 gives 5.005, clamped to max 5.
        return (volume.toBigDecimal() + volumeStep)
            .coerceAtMost(maxVolume)
            .toTextFieldValue()
    }

    fun decrementVolume(): TextFieldValue {
        val volumeStep = instrument?.tradeVolumeStep ?: BigDecimal.ZERO
        // Clamped to min, then max, e.g. 0.01 minus step 0.01 gives 0, raised to min 0.01.
        return (volume.toBigDecimal() - volumeStep)
            .coerceAtLeast(minVolume)
            .coerceAtMost(maxVolume)
            .toTextFieldValue()
    }
}
