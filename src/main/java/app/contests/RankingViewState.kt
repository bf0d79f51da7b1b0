/*
 * Immutable state pairing a challenge with its ranking period, printed under the name ViewState.
 */
package app.contests

import app.challenge.AnniversaryChallenge
import app.competition.PeriodNumbered

data class RankingViewState(
    val challenge: AnniversaryChallenge,
    val ranking: PeriodNumbered
) {
    override fun toString(): String = "ViewState(challenge=$challenge, ranking=$ranking)"
}
