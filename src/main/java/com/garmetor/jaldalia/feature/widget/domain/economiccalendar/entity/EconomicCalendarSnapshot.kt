/*
 * Pairs a view status with its event list and update time; only status is required, and an omitted
 * list or time decodes as empty or zero.
 */
package com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity

import kotlinx.serialization.Serializable
import app.state6.ViewState

@Serializable
data class EconomicCalendarSnapshot(
    val status: ViewState,
    val events: List<EconomicCalendarEventItem> = emptyList(),
    val updatedAtEpochMs: Long = 0L,
)
