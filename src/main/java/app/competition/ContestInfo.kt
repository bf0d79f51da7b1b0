/*
 * Carries a contest's participant count, status label and flag, type, conditions and next start
 * and end dates.
 */
package app.competition

import java.time.LocalDateTime

data class ContestInfo(
    val numberParticipants: String,
    val labelStatusContest: String,
    val statusContest: Boolean,
    val typeCompetition: String,
    val conditionCompetition: ArrayList<Any>,
    val nextStartDate: LocalDateTime,
    val nextEndDate: LocalDateTime
)
