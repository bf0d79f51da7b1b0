/*
 * Holds one snapshot of the week, month and year challenges, each described by the same Challenge
 * shape, so code that shows one period can show any of the three.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.time.LocalDateTime

@Immutable
data class AnniversaryChallengeCurrent(
    val weekChallenge: Challenge,
    val monthChallenge: Challenge,
    val yearChallenge: Challenge
) {
    /**
     * currentRating and prizeList are never null, but meRatingPull and meRating are nullable, so
     * callers must handle a missing own rating separately from the shared rating list.
     */
    @Immutable
    data class Challenge(
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
        val points: Int,
        val depositPoints: Int,
        val tradingPoints: Int,
        val referralPoints: Int,
        val currentRating: List<ChallengeUser>,
        val meRatingPull: List<ChallengeUser>?,
        val meRating: Int?,
        val prizeList: List<Money>,
        val numberCurrentPeriod: Int
    )
}
