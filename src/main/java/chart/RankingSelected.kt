/*
 * Wraps one ranking; two instances are equal when their rankings are equal.
 */
package chart

import app.competition.HasRatingInfo

internal data class RankingSelected(
    val ranking: HasRatingInfo
)
