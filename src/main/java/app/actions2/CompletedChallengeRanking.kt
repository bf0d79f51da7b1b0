/*
 * Pairs a completed challenge's data with its PeriodNumbered ranking as one ChallengeItem.
 */
package app.actions2

import challenge.CompletedChallengeData
import app.competition.PeriodNumbered

data class CompletedChallengeRanking(
    val challenge: CompletedChallengeData,
    val ranking: PeriodNumbered
): ChallengeItem
