/*
 * A Route carrying one Symbol, with equality, hash and text all built from that symbol alone.
 */
package app.dispatch3

import cache.model.Symbol

class InstrumentAnalytics(
    val symbol: Symbol,
): Route {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentAnalytics) return false
        if (symbol != other.symbol) return false
        return true
    }

    override fun hashCode(): Int {
        return symbol.hashCode()
    }

    override fun toString(): String {
        return "InstrumentAnalytics(symbol=$symbol)"
    }

}
