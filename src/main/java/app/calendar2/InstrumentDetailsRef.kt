/*
 * Wraps one Symbol as a PromoAction whose equality and hash come only from that symbol.
 */
package app.calendar2

import cache.model.Symbol

class InstrumentDetailsRef(
    val symbol: Symbol,
): PromoAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentDetailsRef) return false
        if (symbol != other.symbol) return false
        return true
    }
    override fun hashCode(): Int {
        return symbol.hashCode()
    }
    override fun toString(): String {
        // The printed name drops the Ref suffix.
        return "InstrumentDetails(symbol=$symbol)"
    }
}
