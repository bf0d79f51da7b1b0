package com.garmetor.jaldalia.feature.trade.data.serializer

import com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal object ClosedTradeSerializer : JsonContentPolymorphicSerializer<ClosedTradeResponse>(ClosedTradeResponse::class) {

    /**
     * Throws when the element is not a JSON object.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ClosedTradeResponse> =
        with(element.jsonObject) {
            // Order matters: an entry with both "user_id" and "symbol" decodes as Copying, and one
            // with neither becomes Unknown instead of failing.
            when {
                containsKey("user_id") -> ClosedTradeResponse.Copying.serializer()
                containsKey("symbol") -> ClosedTradeResponse.Instrument.serializer()
                else -> ClosedTradeResponse.Unknown.serializer()
            }
        }
}
