/*
 * Wraps a TradingRoute value as a Marker whose printed form reads Accounts(state=...).
 */
package app.screens2

import app.flow5.TradingRoute

data class AccountsState(val state: TradingRoute) : Marker {
    override fun toString(): String = "Accounts(state=$state)"
}
