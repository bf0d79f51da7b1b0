package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The count comes from the "total_count" key.
 */
@Serializable
data class HistoryCopiersModel(
    val history: List<CopierHistoryModel>,
    @SerialName("total_count")
    val totalCount: Long
)
