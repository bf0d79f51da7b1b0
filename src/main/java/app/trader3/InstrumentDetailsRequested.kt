/*
 * A trader-details action naming one symbol, printed through Symbol.describe by toString.
 */
package app.trader3

import cache.model.Symbol

data class InstrumentDetailsRequested(val symbol: String) : TraderDetailsAction {
    override fun toString(): String = "InstrumentDetailsRequested(symbol=${Symbol.describe(symbol)})"
}
