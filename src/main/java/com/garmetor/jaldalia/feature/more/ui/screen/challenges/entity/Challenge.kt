/*
 * Models a challenge in one of two states, where each variant carries the shared type plus only
 * the data its own state needs.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import java.time.LocalDate
import java.time.LocalDateTime

@Immutable
internal sealed interface Challenge {

    val type: ChallengeType

    @Immutable
    data class Active(
        override val type: ChallengeType,
        val lastPeriodNumber: Int,
        val lastPeriodStartDate: LocalDate
    ) : Challenge

    /**
     * Unlike Active, this variant stores full date-times for both ends rather than a calendar
     * date.
     */
    @Immutable
    data class Completed(
        override val type: ChallengeType,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
    ) : Challenge
}
