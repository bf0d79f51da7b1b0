/*
 * Decodes an event record of four text values, with @SerialName binding their snake_case keys.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only previous_value goes through ExpectedStringSerializer; the other three fields use the
 * default String handling.
 */
@Serializable
data class LastEventResponse(
    @SerialName("time_value") val timeValue: String,
    @SerialName("actual_value") val actualValue: String,
    @SerialName("forecast_value") val forecastValue: String,
    @Serializable(with = ExpectedStringSerializer::class)
    @SerialName("previous_value") val previousValue: String
)
