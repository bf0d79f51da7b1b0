package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.QuotesSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding and encoding go through QuotesSerializer, not the generated serializer.
 */
@Serializable(with = QuotesSerializer::class)
data class QuotesNetworkModel(val value: LinkedHashMap<String, Map<String, QuoteNetworkModel>>) {
    /**
     * Merges all nested quote maps into a single map keyed by the inner key;
     * for duplicate keys the last entry wins.
     */
    fun flattenQuotes(): LinkedHashMap<String, QuoteNetworkModel> {
        // A key repeated across groups keeps its first position but the last value: X in "a" then
        // "b" yields b's quote.
        return value.values.flatMap { it.entries }.associateBy { it.key }
            .mapValuesTo(LinkedHashMap<String, QuoteNetworkModel>()) { it.value.value }
    }
}
