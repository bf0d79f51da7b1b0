/*
 * Writes a quote update as a two-element JSON array and reads that shape back: a numeric server
 * id, then an array of [timestamp, bid, ask] triples. Reading that triple list back is delegated
 * to toQuoteMap.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QuoteUpdateSerializer : KSerializer<QuoteUpdateNetworkModel> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: QuoteUpdateNetworkModel) {
        // The server string is parsed to an Int while building the array, so a non-numeric server
        // throws NumberFormatException; the triples follow the iteration order of quotes.
        val jsonElement = JsonArray(
            listOf(
                JsonPrimitive(value.server.toInt()),
                JsonArray(
                    content = value.quotes.map { (ts, quote) ->
                        JsonArray(listOf(JsonPrimitive(ts), JsonPrimitive(quote.bid), JsonPrimitive(quote.ask)))
                    }
                )
            )
        )

        encoder.asJsonEncoder().encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): QuoteUpdateNetworkModel {
        val array = decoder.asJsonDecoder().decodeJsonElement().jsonArray
        // Index 0 must be an integer primitive and index 1 must be present; the number is turned
        // back into text, so a server written as 42 reads as "42".
        val servers = array[0].jsonPrimitive.int.toString()
        val quotes = array[1].toQuoteMap()
        return QuoteUpdateNetworkModel(
            server = servers,
            quotes = LinkedHashMap(quotes)
        )
    }
}
