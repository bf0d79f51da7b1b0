/*
 * Immutable screen state bundling numbers, contest state, wins, an optional total count, the load
 * status and the next-page loading status.
 */
package app.ui.screen2

import app.contest.ContestState
import app.loading.LoadStateStatus
import app.paging.NextPageLoadingState

data class ViewState(
    val numbers: List<Int>,
    val contestState: ContestState,
    val wins: List<Int>,
    val totalCount: Int?,
    val loadState: LoadStateStatus,
    val nextPageLoadingState: NextPageLoadingState
)
