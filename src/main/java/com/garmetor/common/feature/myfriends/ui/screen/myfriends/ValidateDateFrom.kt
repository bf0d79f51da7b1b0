/*
 * Reducer that validates a proposed start date against dateTo and regDate. An invalid date adds an
 * error and leaves dateFrom unchanged. A valid date clears both start-date errors and is stored.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.DatePeriodError
import java.time.LocalDate

internal val ValidateDateFrom: suspend (ViewState, LocalDate) -> ViewState = { state, value ->
    if (value.isAfter(state.dateTo)) {
        state.copy(
            periodErrors = state.periodErrors + DatePeriodError.LaterDateFromPeriod
        )
    } else {
        if (state.regDate != null && value.isBefore(state.regDate)) {
            state.copy(
                periodErrors = state.periodErrors + DatePeriodError.BeforeDateFromPeriod
            )
        } else {
            state.copy(
                periodErrors = state.periodErrors - listOf(
                    DatePeriodError.BeforeDateFromPeriod,
                    DatePeriodError.LaterDateFromPeriod
                ), dateFrom = value
            )
        }
    }
}
