/*
 * Models the outcome for one past challenge period as a closed hierarchy: Failure, or Success,
 * which either has rating info or is Empty.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChallengePreviousRanking {
    /**
     * Every variant overrides this, so callers can read the period number without matching on the
     * subtype.
     */
    val periodNumber: Int

    @Immutable
    data class Failure(override val periodNumber: Int) : ChallengePreviousRanking

    /**
     * Both Success subtypes carry a type, but only HasRatingInfo has prize places, a place cutout
     * and an optional own rating.
     */
    sealed interface Success : ChallengePreviousRanking {
        @Immutable
        data class HasRatingInfo(
            override val periodNumber: Int,
            val type: ChallengePreviousRankingType,
            val prizePlaces: PrizePlaces?,
            val myPlaceCutout: List<ChallengeUser>,
            val myRating: Int?
        ) : Success

        @Immutable
        data class Empty(
            override val periodNumber: Int,
            val type: ChallengePreviousRankingType
        ) : Success
    }
}
