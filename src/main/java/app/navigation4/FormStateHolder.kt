/*
 * Wraps one MenuMarker form state; toString prints it as ViewState.
 */
package app.navigation4

import app.menu.MenuMarker

data class FormStateHolder(val formState: MenuMarker) {

    override fun toString(): String {
        return "ViewState(formState=$formState)"
    }
}
