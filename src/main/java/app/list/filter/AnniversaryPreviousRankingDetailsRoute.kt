/*
 * ChatLoadState value naming one AnniversaryChallenge and one PeriodNumbered ranking; equality and
 * hashing use both fields.
 */
package app.list.filter

import app.competition.PeriodNumbered
import challenge.AnniversaryChallenge

data class AnniversaryPreviousRankingDetailsRoute(
    val challenge: AnniversaryChallenge,
    val ranking: PeriodNumbered
): ChatLoadState {
    override fun toString(): String = "AnniversaryPreviousRankingDetails(challenge=$challenge, ranking=$ranking)"
}
