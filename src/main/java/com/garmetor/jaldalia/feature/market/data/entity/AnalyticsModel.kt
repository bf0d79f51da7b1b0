/*
 * Describes one analytics feed item decoded from JSON, with its date parsed by a shared
 * LocalDateTime serializer.
 */
package com.garmetor.jaldalia.feature.market.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * Only pair, date and category may be null; type and category stay raw integers.
 */
@Serializable
data class AnalyticsModel(
    val pair: String?,
    val title: String,
    val text: String,
    val type: Int,
    @SerialName("short")
    val short: String,
    val lang: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    val category: Int?,
)
