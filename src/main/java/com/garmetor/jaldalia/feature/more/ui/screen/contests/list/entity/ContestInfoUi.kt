/*
 * Holds contest details formatted for display: participant count as text, a status label with a
 * flag, and the next start and end times.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import java.time.LocalDateTime

@Immutable
data class ContestInfoUi(
    val numberParticipants: String,
    val labelStatusContest: String,
    val statusContest: Boolean,
    val typeCompetition: String,
    val conditionCompetition: List<Condition>,
    val nextStartDate: LocalDateTime,
    val nextEndDate: LocalDateTime,
)
