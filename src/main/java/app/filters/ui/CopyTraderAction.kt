/*
 * An action that carries the trader to copy, printed as Copy(trader=...).
 */
package app.filters.ui

import app.ralvovo.model.Trader2

data class CopyTraderAction(val trader: Trader2) : TraderAction {
    override fun toString(): String = "Copy(trader=$trader)"
}
