/*
 * Reducer that checks an end date: today or earlier is stored and clears LaterDateToPeriod, and a
 * later date only adds that error.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.DatePeriodError
import java.time.LocalDate

internal val ValidateDateTo: suspend (ViewState, LocalDate) -> ViewState = { state, value ->
    if (value.isBefore(LocalDate.now().plusDays(1))) {
        state.copy(
            dateTo = value,
            periodErrors = state.periodErrors - setOf(DatePeriodError.LaterDateToPeriod)
        )
    } else {
        state.copy(
            periodErrors = state.periodErrors + DatePeriodError.LaterDateToPeriod
        )
    }
}
