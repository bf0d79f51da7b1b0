/*
 * Wraps one MenuMarker as formState in a data class with value equality.
 */
package app.form5

import app.menu.MenuMarker

data class ViewState(
    val formState: MenuMarker,
)
