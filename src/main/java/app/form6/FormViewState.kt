/*
 * Immutable view state holding one form marker, printed as ViewState(formState=...).
 */
package app.form6

import app.menu.MenuMarker

data class FormViewState(
    val formState: MenuMarker,
) {
    override fun toString(): String = "ViewState(formState=$formState)"
}
