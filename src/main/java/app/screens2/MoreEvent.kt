/*
 * Marker event carrying a WidgetConfigureMarker; equality and hash code use only that state, so
 * events with equal states compare equal.
 */
package app.screens2

import app.widget.configure.WidgetConfigureMarker

class MoreEvent(val state: WidgetConfigureMarker) : Marker {
    override fun toString(): String = "More(state=$state)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.screens2.MoreEvent) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
