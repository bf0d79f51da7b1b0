/*
 * A flow state wrapping a PlaceholderInterface, printed as Finances(state=...).
 */
package app.flow5

import app.screen.PlaceholderInterface

data class FinancesState(val state: PlaceholderInterface) : FlowState {
    override fun toString(): String = "Finances(state=$state)"
}
