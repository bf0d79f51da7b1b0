/*
 * Stores a new end date and drops its error if the date is today or earlier; otherwise it adds
 * LaterDateToPeriod and keeps the old dateTo.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.DatePeriodError
import java.time.LocalDate

// The end of the period may not lie after today.
internal suspend fun applyDateToChange(state: ViewState, date: LocalDate) = when {
    // Comparing against tomorrow is what lets today itself pass.
    date.isBefore(LocalDate.now().plusDays(1)) -> state.copy(
        dateTo = date,
        periodErrors = state.periodErrors - setOf(DatePeriodError.LaterDateToPeriod)
    )

    else -> state.copy(
        periodErrors = state.periodErrors + DatePeriodError.LaterDateToPeriod
    )
}
