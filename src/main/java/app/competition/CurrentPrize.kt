/*
 * Names a prize and the time window in which it is current.
 */
package app.competition

import java.time.LocalDateTime

data class CurrentPrize(
    val title: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
)
