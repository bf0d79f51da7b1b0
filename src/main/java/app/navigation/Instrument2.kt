/*
 * A SignalsState holding a symbol string, printed wrapped in a Symbol.
 */
package app.navigation

import cache.model.Symbol

data class Instrument(
    val symbol: String
) : SignalsState {

    override fun toString(): String {
        return "Instrument(symbol=${Symbol(symbol)})"
    }
}
