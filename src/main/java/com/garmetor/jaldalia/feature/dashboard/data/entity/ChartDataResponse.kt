/*
 * Holds decoded chart data as four string lists: time, previous, forecast and actual.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChartDataResponse(
    val time: List<String>,
    val previous: List<String>,
    val forecast: List<String>,
    val actual: List<String>
)
