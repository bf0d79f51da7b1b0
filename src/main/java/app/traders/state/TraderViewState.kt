/*
 * Holds the traders screen state: an optional traders count and flags for showing the reset button
 * and the count loading indicator.
 */
package app.traders.state

import app.ralvovo.model.TradersCount

data class TraderViewState(
    val tradersCount: TradersCount?,
    val showResetButton: Boolean,
    val showCountLoading: Boolean
) {
    override fun toString(): String =
        "ViewState(tradersCount=$tradersCount, showResetButton=$showResetButton, showCountLoading=$showCountLoading)"
}
