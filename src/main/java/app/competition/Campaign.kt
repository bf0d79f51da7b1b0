/*
 * Describes a campaign as a Task2, deriving its duration from the start and end dates and serving
 * image as its category.
 */
package app.competition

import app.common.Url
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class Campaign(
    override val title: String,
    override val description: String,
    override val daysLeft: Int,
    override val startDate: LocalDateTime,
    override val endDate: LocalDateTime,
    override val isNew: Boolean,
    val image: String,
    override val status: TaskStatus
) : Task2 {
    /**
     * Counts whole days between the dates, truncated and fixed at construction, so 10:00 to 09:00
     * two days later gives 1.
     */
    override val durationDays: Int = ChronoUnit.DAYS.between(startDate, endDate).toInt()

    override val category: String
        get() = image

    override fun toString(): String =
        "Unknown(title=$title, description=$description, daysLeft=$daysLeft, startDate=$startDate, " +
            "endDate=$endDate, isNew=$isNew, image=${Url(image)}, status=$status)"
}
