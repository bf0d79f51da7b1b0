/*
 * Immutable state for the DradaLio screen: the query, the search result (which can be null),
 * per-key expansion flags, loading and error.
 */
package app.dradalio

import app.chat3.ChatRoomSearchResult
import app.common.model.ChartData
import app.menu.UiError

data class DradaLioViewState(
    val query: ChartData,
    val result: ChatRoomSearchResult?,
    val dradaLioExpandedState: Map<String, Boolean>,
    val showLoading: Boolean,
    val error: UiError?,
) {
    /**
     * Replaces the data-class default with a string labelled "ViewState" rather than the class
     * name.
     */
    override fun toString(): String =
        "ViewState(query=" + query + ", result=" + result + ", dradaLioExpandedState=" + dradaLioExpandedState +
            ", showLoading=" + showLoading + ", error=" + error + ")"
}
