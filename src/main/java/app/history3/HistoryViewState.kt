/*
 * Immutable snapshot of the trade history screen: a load marker, the history (null until loaded),
 * the next-page loading state, a refresh flag and the filter-changed flag. All five fields are
 * printed under the name ViewState.
 */
package app.history3

import app.chart.model.TradeHistory
import app.menu.MenuMarker
import app.ui.components.PageLoadingState

data class HistoryViewState(
    val loadState: MenuMarker,
    val history: TradeHistory?,
    val nextPageLoadingState: PageLoadingState,
    val refreshingInProgress: Boolean,
    val filterChanged: Boolean
) {
    override fun toString(): String =
        "ViewState(loadState=$loadState, history=$history, nextPageLoadingState=$nextPageLoadingState, " +
            "refreshingInProgress=$refreshingInProgress, filterChanged=$filterChanged)"
}
