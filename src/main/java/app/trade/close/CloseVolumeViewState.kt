/*
 * Holds the close-volume form state for one position and derives, once at construction, whether
 * the typed volume lies in range and whether a partial close is allowed.
 */
package app.trade.close

import androidx.compose.ui.text.input.TextFieldValue
import account.model.Balance
import cache.model.Symbol
import app.chart.model.AccountStatus
import app.chart.model.Instrument
import app.chart.model.Position
import app.common.util.parseDecimalOrZero
import java.math.BigDecimal

internal data class ViewState(
    val token: String?,
    val symbol: Symbol,
    val trade: Position,
    val instrument: Instrument?,
    val balance: Balance?,
    val volume: TextFieldValue,
    val volumeScale: Int,
    val minVolume: BigDecimal,
    val maxVolume: BigDecimal,
    val partialCloseInProgress: Boolean,
    val closeInProgress: Boolean,
    val partialCloseAvailable: Boolean,
    val tradingAvailability: AccountStatus,
) {
    /**
     * Both bounds are inclusive: with minVolume 0.01 and maxVolume 2, an entry of 2 is in range
     * but 2.01 is not.
     */
    val volumeOutOfRange: Boolean =
        volume.parseDecimalOrZero().let { parsedVolume -> !(parsedVolume >= minVolume && parsedVolume <= maxVolume) }

    /**
     * A partial close needs a volume strictly below the position's quantity, so entering the whole
     * quantity disables it.
     */
    val canClosePartially: Boolean =
        !volumeOutOfRange && volume.parseDecimalOrZero() < trade.quantity()
}
