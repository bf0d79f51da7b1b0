package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Filter form items are kept as undecoded JsonElement values, and a null form list is accepted.
 */
@Serializable
data class GetTransactionHistoryFilterResponse(
    val form: List<JsonElement>?
)
