/*
 * Wraps a symbol string so that toString shows it through Symbol.describe rather than as the raw
 * string.
 */
package app.trading3

import cache.model.Symbol

data class SymbolDetails(val symbol: String) {
    override fun toString(): String =
        "Details(symbol=${Symbol.describe(symbol)})"
}
