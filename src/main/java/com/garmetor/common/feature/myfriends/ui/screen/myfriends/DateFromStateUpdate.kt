/*
 * Sets regDate to the given date, and sets dateFrom to it or to today when it is null.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import java.time.LocalDate

internal val DateFromStateUpdate: suspend (ViewState, LocalDate?) -> ViewState = { state, value ->
    state.copy(
        dateFrom = value ?: LocalDate.now(),
        regDate = value
    )
}
