package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

/**
 * Entries stay raw JSON; the count comes from the "total_count" key.
 */
@Serializable
internal data class HistoryCopiersModel(
    val history: List<JsonElement>,
    @SerialName("total_count")
    val totalCount: Long
)
