/*
 * Serializable analytics item decoded from JSON, with snake_case keys mapped through SerialName
 * and the publication date parsed by a custom LocalDateTime serializer.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields accept JSON null, but with no defaults every key must be present.
 */
@Serializable
data class AnalyticsNetworkModel(
  val id: Int,
  val title: String,
  val short: String,
  val text: String,
  @SerialName("trading_tips") val tradingTips: String,
  val pair: String?,
  val img: String?,
  val type: Int,
  val direction: Int,
  val recommendation: Int,
  @SerialName("publication_date")
  @Serializable(with = LocalDateTimeSerializer::class)
  val publicationDate: LocalDateTime?,
)
