package com.garmetor.jaldalia.feature.widget.data.profitloss.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ProfitLossHistoryResponse — ответ от PL Api
 */
@Serializable
data class ProfitLossHistoryResponse(
  @SerialName("c") val closes: List<Double>? = null,
  @SerialName("t") val times: List<Long>? = null,
  @SerialName("s") val status: String? = null,
  @SerialName("data") val data: ProfitLossHistoryData? = null,
)
