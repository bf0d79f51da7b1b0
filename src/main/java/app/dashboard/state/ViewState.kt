/*
 * Screen state: nullable activation availability, a load marker, and an activation-loading flag.
 */
package app.dashboard.state

import app.account5.TradingActivationAvailability
import app.menu.MenuMarker

data class ViewState(
	val availability: TradingActivationAvailability?,
	val loadState: MenuMarker,
	val showActivationLoading: Boolean,
)
