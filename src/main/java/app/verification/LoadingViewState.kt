/*
 * Immutable view state holding one loading marker, printed as ViewState(loadingState=...).
 */
package app.verification

import app.menu.MenuMarker

data class LoadingViewState(
    val loadingState: MenuMarker,
) {
    override fun toString(): String = "ViewState(loadingState=$loadingState)"
}
