/*
 * Gathers a contest's display data: text labels, a status flag, condition blocks, and the next
 * period's start and end times.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import java.time.LocalDateTime

@Immutable
data class ContestInfo(
    val numberParticipants: String,
    val labelStatusContest: String,
    val statusContest: Boolean,
    val typeCompetition: String,
    val conditionCompetition: List<Condition>,
    val nextStartDate: LocalDateTime,
    val nextEndDate: LocalDateTime

)
