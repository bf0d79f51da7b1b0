/*
 * A flow state wrapping a WidgetConfigureMarker, printed as More(state=...).
 */
package app.flow5

import app.widget.configure.WidgetConfigureMarker

data class MoreState(val state: WidgetConfigureMarker) : FlowState {
    override fun toString(): String = "More(state=$state)"
}
