/*
 * Carries one anniversary competition task: the common NumberedTimedTask fields, plus the prize
 * fund and prize places both as values and as display labels.
 */
package app.competition

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import cache.model.UrlPath
import currency2.Money

/**
 * days is fixed at construction and truncates partial days, so a 47-hour span gives 1 and an end
 * before the start gives a negative count.
 */
data class Anniversary(
    override val title: String,
    override val description: String,
    override val daysLeft: Int,
    override val startDate: LocalDateTime,
    override val endDate: LocalDateTime,
    override val isNew: Boolean,
    override val image: UrlPath,
    override val status: TaskStatus,
    val prizeFundLabel: String,
    val prizePlacesLabel: String,
    val prizeFund: Money,
    val prizePlaces: Int
) : NumberedTimedTask {
    /** Whole days between the start and the end date. */
    override val days: Int = startDate.until(endDate, ChronoUnit.DAYS).toInt()
}
