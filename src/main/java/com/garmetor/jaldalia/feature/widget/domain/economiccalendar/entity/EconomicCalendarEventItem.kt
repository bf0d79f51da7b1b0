/*
 * Immutable, serializable record of one economic calendar event, with its time in epoch
 * milliseconds.
 */
package com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, only actual and timeTillEventRaw may be absent, and both then become null; all
 * other fields are required.
 */
@Serializable
data class EconomicCalendarEventItem(
    val id: String,
    val event: String,
    val dateEpochMs: Long,
    val priority: Int,
    val countryCode: String,
    val actual: String? = null,
    val forecast: String,
    val previous: String,
    val timeTillEventRaw: String? = null,
)
