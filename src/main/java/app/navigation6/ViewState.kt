/*
 * Holds one MenuMarker form state, and toString prints only that.
 */
package app.navigation6

import app.menu.MenuMarker

data class ViewState(val formState: MenuMarker) {
    override fun toString(): String = "ViewState(formState=$formState)"
}
