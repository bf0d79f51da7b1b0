/*
 * Immutable state of the calendar filter screen: load progress, an optional form, the current
 * filter, and loading and changed flags.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_CALENDAR_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilterForm

/**
 * A fresh state has no form, uses DEFAULT_CALENDAR_FILTER and starts with its load state at
 * NotStarted.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val form: CalendarFilterForm? = null,
    val filter: CalendarFilter = DEFAULT_CALENDAR_FILTER,
    val isLoading: Boolean = false,
    val filterChanged: Boolean = false
)
