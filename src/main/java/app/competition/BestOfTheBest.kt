/*
 * Carries one best-of-the-best competition task, with the same fields as Anniversary plus an
 * account type string.
 */
package app.competition

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import cache.model.UrlPath
import currency2.Money

/**
 * days is declared in the class body, so it is left out of equals, hashCode, copy parameters and
 * toString, while copy still recomputes it from the new dates.
 */
data class BestOfTheBest(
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
    val prizePlaces: Int,
    val accountType: String
) : NumberedTimedTask {
    /** Whole days between the start and the end date. */
    override val days: Int = startDate.until(endDate, ChronoUnit.DAYS).toInt()
}
