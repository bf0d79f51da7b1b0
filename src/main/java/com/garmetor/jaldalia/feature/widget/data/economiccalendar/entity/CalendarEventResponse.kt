/*
 * Holds one economic calendar event decoded from JSON; the key country_code fills countryCode, and
 * only actual may be null, so a missing value for any other field makes decoding fail.
 */
package com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarEventResponse(
	val timeTillEvent: String,
	val date: String,
	val priority: Int,
	@SerialName("country_code") val countryCode: String,
	val icon: String,
	val event: String,
	val previous: String,
	val forecast: String,
	val actual: String?
)
