/*
 * Wraps a MenuMarker as navigation view state, equal and hashed by that marker alone.
 */
package settings.navigation

import app.menu.MenuMarker

class ViewState (val formState: MenuMarker) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewState) return false
        // Relies on MenuMarker's own equals; if its class does not override it, this compares by
        // identity.
        if (formState != other.formState) return false
        return true
    }

    override fun hashCode(): Int {
        return formState.hashCode()
    }

    override fun toString(): String {
        return "ViewState(" +
                "formState=$formState" +
                ")"
    }
}
