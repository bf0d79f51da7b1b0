/*
 * A trading route carrying one Account2, printed as Details(account=...).
 */
package app.flow5

import app.account5.Account2

data class DetailsState(val account: Account2) : TradingRoute {
    override fun toString(): String = "Details(account=$account)"
}
