/*
 * A post intent carrying a Symbol; equality and hash depend on the symbol alone, so equal symbols
 * make equal events.
 */
package app.compose4

import cache.model.Symbol

class AnalyticsEvent(val symbol: Symbol) : PostIntent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        return symbol == other.symbol
    }

    override fun hashCode() = symbol.hashCode()

    override fun toString() = "Analytics(symbol=$symbol)"
}
