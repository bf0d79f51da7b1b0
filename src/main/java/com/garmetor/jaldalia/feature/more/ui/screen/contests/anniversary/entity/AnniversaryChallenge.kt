/*
 * Models an anniversary challenge as one of two immutable cases that share a type: a running
 * challenge or a finished one.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType

import java.time.LocalDate
import java.time.LocalDateTime

@Immutable
sealed interface AnniversaryChallenge {

    val type: ChallengeType

    /**
     * The running case keeps only the latest period, by its number and start date, with no time of
     * day.
     */
    @Immutable
    data class Active(
        override val type: ChallengeType,
        val lastPeriodNumber: Int,
        val lastPeriodStartDate: LocalDate
    ) : AnniversaryChallenge

    /**
     * The finished case uses full timestamps for both ends.
     */
    @Immutable
    data class Completed(
        override val type: ChallengeType,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
    ) : AnniversaryChallenge

}
