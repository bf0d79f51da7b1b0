package com.garmetor.jaldalia.feature.widget.data.profitloss.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ProfitLossHistoryData — данные от PL API:
 * - closes: список значений закрытия
 * - times: время для каждой точки
 * - status: статус ответа
 */
@Serializable
data class ProfitLossHistoryData(
  @SerialName("c") val closes: List<Double>? = null,
  @SerialName("t") val times: List<Long>? = null,
  @SerialName("s") val status: String? = null,
)
