/*
 * Checks a picked start date: if it is after the end date, or before a known registration date,
 * the matching error is added and the old dateFrom is kept; otherwise both start errors are
 * cleared and the date is stored.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.DatePeriodError
import java.time.LocalDate

internal suspend fun applyDateFromChange(state: ViewState, date: LocalDate) = when {
    date.isAfter(state.dateTo) -> state.copy(
        periodErrors = state.periodErrors + DatePeriodError.LaterDateFromPeriod
    )

    // A date equal to either bound passes, because isAfter and isBefore are strict.
    state.regDate != null && date.isBefore(state.regDate) -> state.copy(
        periodErrors = state.periodErrors + DatePeriodError.BeforeDateFromPeriod
    )

    else -> state.copy(
        periodErrors = state.periodErrors - listOf(
            DatePeriodError.BeforeDateFromPeriod,
            DatePeriodError.LaterDateFromPeriod,
        ),
        dateFrom = date,
    )
}
