/*
 * Carries the New Year competition task, which has no prize fund or places, only an optional
 * current prize and an optional promo URL.
 */
package app.competition

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import cache.model.UrlPath

/**
 * Both extras may be null, and days uses the same truncating whole-day count as the other tasks.
 */
data class NewYear(
    override val title: String,
    override val description: String,
    override val daysLeft: Int,
    override val startDate: LocalDateTime,
    override val endDate: LocalDateTime,
    override val isNew: Boolean,
    override val image: UrlPath,
    override val status: TaskStatus,
    val currentPrize: CurrentPrize?,
    val promoUrl: UrlPath?
) : NumberedTimedTask
{
    /** Whole days between the start and the end date. */
    override val days: Int = startDate.until(endDate, ChronoUnit.DAYS).toInt()
}
