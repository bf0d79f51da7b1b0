/*
 * Describes one traded instrument: its symbol in two forms, a trade count, two Float values named
 * positive and negative, and an icon that may be null.
 */
package app.ralvovo.model

import account.model.Icon2
import cache.model.Symbol
import cache.model.SymbolOriginal

data class TradingInstrument(
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val tradesCount: Int,
    val positive: Float,
    val negative: Float,
    val instrumentIcon: Icon2?
)
