/*
 * A flow state wrapping a navigation SignalsState, printed as Dashboard(state=...).
 */
package app.flow5

import app.navigation.SignalsState

data class DashboardState(val state: SignalsState) : FlowState {
    override fun toString(): String = "Dashboard(state=$state)"
}
