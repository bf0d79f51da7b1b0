/*
 * Immutable display data for one market signal, with indicators mapped to optional view types.
 */
package app.market

import app.account.model.Icon2
import cache.model.Symbol
import cache.model.SymbolOriginal
import java.time.LocalDateTime

data class Signal(
    val isFavorite: Boolean,
    val title: String,
    val symbol: Symbol, val symbolOriginal: SymbolOriginal,

    val icon: Icon2,

    val dateTime: LocalDateTime,
    val recommendation: SignalDirection,
    val indicators: Map<SignalIndicator, SignalViewType?>,
)
