/*
 * Holds a single MenuMarker as the screen's view state.
 */
package app.kyc

import app.menu.MenuMarker

data class ViewState(
    val loadingState: MenuMarker
)
