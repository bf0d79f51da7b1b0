package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Entries stay untyped JsonElement; paging details arrive as a nested object.
 */
@Serializable
internal data class HistoryResponse(
    val history: List<JsonElement>,
    val pagination: PaginationResponse
)
