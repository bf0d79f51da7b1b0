/*
 * Screen state that pairs a menu marker for content loading with a long-registration flag.
 */
package app.proceed

import app.menu.MenuMarker

data class ViewState(
    val contentLoadState: MenuMarker,
    val isLongRegistration: Boolean,
)
