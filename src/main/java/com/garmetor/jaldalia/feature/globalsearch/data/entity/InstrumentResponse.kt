/*
 * Describes one instrument in search results, mapped from snake_case keys, with iconUrl decoded by
 * StringListSerializer and an optional text.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity

import com.garmetor.common.feature.finances.data.serializer.StringListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstrumentResponse(
    val symbol: String,
    @SerialName("symbol_original") val symbolOriginal: String,
    @SerialName("icon_url") @Serializable(with = StringListSerializer::class) val iconUrl: List<String>,
    val text: String?
)
