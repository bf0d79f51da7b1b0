/*
 * Maps a quotes model to a JSON object and back. The keys come from the model's map, and each
 * value is an array of [timestamp, bid, ask] triples; when reading, each object value is passed to
 * toQuoteMap.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.QuotesNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object QuotesSerializer : KSerializer<QuotesNetworkModel> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: QuotesNetworkModel) {
        // Keys are copied unchanged; only the inner triple lists are rebuilt as JSON arrays.
        val jsonElement = JsonObject(
            value.value.mapValues { (_, servers) ->
                JsonArray(
                    servers.map { (ts, quote) ->
                        JsonArray(listOf(JsonPrimitive(ts), JsonPrimitive(quote.bid), JsonPrimitive(quote.ask)))
                    }
                )
            },
        )
        encoder.asJsonEncoder().encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): QuotesNetworkModel {
        val jsonDecoder = decoder.asJsonDecoder()
        val jsonElement = jsonDecoder.decodeJsonElement()
        // jsonObject throws if the top-level element is not an object; mapValues keeps the
        // object's key order, and the LinkedHashMap copy preserves that order.
        val quotesMap = jsonElement.jsonObject.mapValues { (_, value) -> value.toQuoteMap() }
        return QuotesNetworkModel(value = LinkedHashMap(quotesMap))
    }
}
