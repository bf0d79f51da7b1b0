/*
 * Wraps one MenuMarker as the form state, and toString labels the class ViewState instead of using
 * its own name.
 */
package app.registration3

import app.menu.MenuMarker

data class FormViewState(
    val formState: MenuMarker,
) {
    override fun toString(): String = "ViewState(formState=$formState)"
}
