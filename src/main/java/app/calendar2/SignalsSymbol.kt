/*
 * A promo action carrying one Symbol, printed under the SignalsFastTransactions label.
 */
package app.calendar2

import cache.model.Symbol

data class SignalsSymbol(val symbol: Symbol) : PromoAction {
    override fun toString(): String = "SignalsFastTransactions(symbol=$symbol)"
}
