package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Entries stay raw JsonElement values, so form items of any JSON shape decode without a fixed
 * schema.
 */
@Serializable
data class GetInternalTransferRequestResponse(
    val form: List<JsonElement>?
)
