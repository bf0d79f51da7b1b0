/*
 * Pairs a form's menu state with whether its apply button is enabled.
 */
package app.form.state

import app.menu.MenuMarker

data class ViewState(
    val formState: MenuMarker,
    val applyButtonEnabled: Boolean
)
