package com.garmetor.common.feature.feedback.domain

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Обновляет серию использования всего приложения, если приложение используется
 * на следующий день после [timeSinceLastUse],
 * или сбрасывает серию, если между текущим и прошлым использованием прошло больше одного дня.
 * Затем сохраняет текущее время как время последнего использования.
 *
 * @param model Модель [FeedbackModel].
 */
internal class AppUsageTracker(
    private val model: FeedbackModel,
) {

    suspend operator fun invoke(timeSinceLastUse: Instant) {
        val now = Instant.now()
        val today = LocalDate.ofInstant(now, ZoneId.systemDefault())
        val lastUseDay = LocalDate.ofInstant(timeSinceLastUse, ZoneId.systemDefault())
        // Days are compared as calendar dates in the system time zone. Last use at 23:50 and now
        // at 00:10 the next day gives 1.
        val daysSinceLastUse = today.toEpochDay() - lastUseDay.toEpochDay()
        when {
            daysSinceLastUse == 1L -> model.repository.incrementAppUsageStreak()
            // The same day (0) leaves the streak unchanged. A gap of two or more days, or a
            // negative gap after a clock change, resets it.
            daysSinceLastUse != 0L -> model.repository.resetAppUsageStreak()
        }
        model.repository.setLastAppUsedAt(now)
    }
}
