/*
 * Serializable indicator record in which every field is a nullable String without a default. JSON
 * null is accepted, but under default Json settings a missing key fails decoding.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class IndicatorNetworkModel(
    val bbands: String?,
    val date: String?,
    val ichimoku: String?,
    val ma10: String?,
    val ma100: String?,
    val ma20: String?,
    val ma50: String?,
    val macd: String?,
    val pair: String?,
    val recommendations: String?,
    val stochastic: String?,
    val williams: String?,
    val zigzag: String?,
)
