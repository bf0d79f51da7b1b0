/*
 * Converts quotes grouped by server to and from a JSON object whose keys are server ids and whose
 * values are arrays of [symbol, bid, ask] triples. Serializing builds the whole tree first and
 * writes it in one call. Deserializing reads one JSON object and passes each server's array to
 * toQuoteMap, so both directions need a JSON encoder or decoder.
 */
package com.garmetor.jaldalia.feature.dashboard.data.serializer

import com.garmetor.jaldalia.feature.dashboard.data.entity.QuotesNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

internal object QuotesSerializer : KSerializer<QuotesNetworkModel> {
    override val descriptor = String.serializer().descriptor

    // Wire format: {serverId: [[symbol, bid, ask], ...], ...}
    override fun serialize(encoder: Encoder, value: QuotesNetworkModel) {
        val jsonObject = buildJsonObject {
            value.value.forEach { (serverId, quotes) ->
                put(
                    serverId,
                    buildJsonArray {
                        quotes.forEach { (text, rates) ->
                            add(buildJsonArray {
                                // Position carries the meaning: index 0 is the symbol, 1 is bid
                                // and 2 is ask, so reordering these adds changes what a reader
                                // sees.
                                add(JsonPrimitive(text))
                                add(JsonPrimitive(rates.bid))
                                add(JsonPrimitive(rates.ask))
                            })
                        }
                    }
                )
            }
        }

        encoder.asJsonEncoder().encodeJsonElement(jsonObject)
    }

    override fun deserialize(decoder: Decoder): QuotesNetworkModel {
        // jsonObject throws IllegalArgumentException when the top-level element is anything but an
        // object, such as an array.
        val jsonObject = decoder.asJsonDecoder().decodeJsonElement().jsonObject
        return QuotesNetworkModel(
            value = jsonObject.entries.associate { (serverId, value) ->
                serverId to value.toQuoteMap()
            }
        )
    }
}
