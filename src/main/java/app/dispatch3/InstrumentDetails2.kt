/*
 * A Route carrying one Symbol; equality and hash come from it alone.
 */
package app.dispatch3

import cache.model.Symbol

class InstrumentDetails2(
    val symbol: Symbol,
): Route {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentDetails2) return false
        if (symbol != other.symbol) return false
        return true
    }
    override fun hashCode(): Int {
        return symbol.hashCode()
    }
    override fun toString(): String {
        // The printed name omits the 2, so it matches the text InstrumentDetailsRef prints.
        return "InstrumentDetails(symbol=$symbol)"
    }
}
