/*
 * Holds a SignalsState as a Marker, printed as Dashboard(state=...) rather than the class name.
 */
package app.screens2

import app.navigation.SignalsState

data class DashboardState(val state: SignalsState) : Marker {
    override fun toString(): String = "Dashboard(state=$state)"
}
