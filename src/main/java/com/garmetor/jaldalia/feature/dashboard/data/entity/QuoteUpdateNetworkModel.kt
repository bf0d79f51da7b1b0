/*
 * Pairs a server string with an insertion-ordered map of quotes keyed by string.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.jaldalia.feature.dashboard.data.serializer.QuoteUpdateSerializer
import kotlinx.serialization.Serializable

/**
 * The map values are typed Any, so QuoteUpdateSerializer does the decoding.
 */
@Serializable(with = QuoteUpdateSerializer::class)
data class QuoteUpdateNetworkModel(
    val server: String,
    val quotes: LinkedHashMap<String, Any>,
)
