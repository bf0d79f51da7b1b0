/*
 * Holds a PlaceholderInterface as a Marker, printed as Finances(state=...) without the State
 * suffix.
 */
package app.screens2

import app.screen.PlaceholderInterface

data class FinancesState(val state: PlaceholderInterface) : Marker {
    override fun toString(): String = "Finances(state=$state)"
}
