/*
 * Filter settings: one flag for all priorities, plus the selected country codes.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class CalendarFilter(
    val isAllPriority: Boolean,
    val countryCodes: List<String>,
)
