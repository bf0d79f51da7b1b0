/*
 * Wraps a single MenuMarker as a form's view state; toString prints it under the name ViewState.
 */
package app.formstate

import app.menu.MenuMarker

internal data class FormViewState(
    val formState: MenuMarker,
) {

    override fun toString(): String = "ViewState(formState=$formState)"
}
