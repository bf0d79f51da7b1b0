/*
 * Chat event carrying a symbol, printed through Symbol.describe.
 */
package app.flow8

import cache.model.Symbol

data class Instruments(val symbol: String) : ChatEvent {

    override fun toString() = "Instruments(symbol=${Symbol.describe(symbol)})"
}
