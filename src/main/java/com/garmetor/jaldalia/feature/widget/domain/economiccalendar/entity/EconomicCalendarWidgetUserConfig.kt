package com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity

import kotlinx.serialization.Serializable
import period.Period

/**
 * Every field has a default, so a bare object decodes to all priorities.
 */
@Serializable
data class EconomicCalendarWidgetUserConfig(
    val isAllPriority: Boolean = true,
    val countryCodes: List<String> = emptyList(),
    val period: Period = Period.DEFAULT,
)
