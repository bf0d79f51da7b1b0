/*
 * Holds one analytics entry as read from JSON, mapping keys such as trading_tips and
 * publication_date onto properties. The publication date is parsed by LocalDateTimeSerializer.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key is required; only pair, img
 * and publication_date may be null.
 */
@Serializable
data class AnalyticsNetworkModel(
    @SerialName("id") val id: Int,
    val title: String,
    @SerialName("short") val short: String,
    val text: String,
    @SerialName("trading_tips") val tradingTips: String,
    val pair: String?,
    @SerialName("img") val img: String?,
    val type: Int,
    val direction: Int,
    val recommendation: Int,
    @SerialName("publication_date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val publicationDate: LocalDateTime?,
)
