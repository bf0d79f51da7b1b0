package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import java.time.LocalDate

// Without a registration date the period starts today.
internal suspend fun applyDateFrom(state: ViewState, date: LocalDate?) = state.copy(
    dateFrom = date ?: LocalDate.now(),
    regDate = date,
)
