/*
 * Wraps a single form state value; its string form shows only that value, under the label
 * ViewState.
 */
package app.formstate2

import app.menu.MenuMarker

internal data class FormStateHolder(
    val formState: MenuMarker,
) {
    override fun toString(): String = "ViewState(formState=$formState)"
}
