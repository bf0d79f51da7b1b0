/*
 * Groups three challenge snapshots, for week, month and year, which share the nested Challenge
 * shape so that every period can be read the same way.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.time.LocalDateTime

@Immutable
data class ChallengeCurrent(
    val weekChallenge: Challenge,
    val monthChallenge: Challenge,
    val yearChallenge: Challenge,
) {
    /**
     * Only meRatingPull and meRating are nullable, so readers must handle their absence, while
     * every other field is always present.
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
        val numberCurrentPeriod: Int,
    )
}
