/*
 * Body of a search with instruments decoded and traders left as raw JSON.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SearchResult(
    val instruments: List<InstrumentResponse>?,
    val traders: List<JsonElement>?
)
