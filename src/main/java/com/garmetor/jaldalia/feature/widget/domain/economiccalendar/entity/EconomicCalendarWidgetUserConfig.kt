package com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity

import kotlinx.serialization.Serializable
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod

/**
 * Every field has a default, so a bare object decodes to all priorities.
 */
@Serializable
data class EconomicCalendarWidgetUserConfig(
    val isAllPriority: Boolean = true,
    val countryCodes: List<String> = emptyList(),
    // The dashboard's calendar opens on the coming events too.
    val period: CalendarPeriod = CalendarPeriod.Soon,
)
