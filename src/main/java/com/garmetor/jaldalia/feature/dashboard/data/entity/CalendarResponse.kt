/*
 * Holds one calendar event decoded with kotlinx.serialization, mapping the snake_case JSON keys
 * for country and description onto camelCase properties.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only actual, eventDescription, lastEvents and chartData accept JSON null; the numeric figures
 * stay strings.
 */
@Serializable
data class CalendarResponse(
    val timeTillEvent: String,
    val date: String,
    val priority: Int,

    @SerialName("country_code")
    val countryCode: String,

    @SerialName("country_name")
    val countryName: String,

    val icon: String,
    val event: String,
    val previous: String,
    val forecast: String,
    val actual: String?,

    @SerialName("event_description")
    val eventDescription: String?,
    val lastEvents: List<LastEventResponse>?,
    val chartData: ChartDataResponse?
)
