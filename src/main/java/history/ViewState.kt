/*
 * Holds the challenge, the previous-rankings visibility flag and those rankings.
 */
package history

import app.competition.Challenge
import app.competition.PreviousRating

internal data class ViewState(
    val challenge: Challenge,
    val previousRankingsVisible: Boolean,
    val previousRankings: List<PreviousRating>,
)
