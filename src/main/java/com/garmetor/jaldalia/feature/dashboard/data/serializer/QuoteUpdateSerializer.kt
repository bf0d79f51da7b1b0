package com.garmetor.jaldalia.feature.dashboard.data.serializer

import com.garmetor.jaldalia.feature.dashboard.data.entity.QuoteUpdateNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal object QuoteUpdateSerializer : KSerializer<QuoteUpdateNetworkModel> {
    /**
     * The String descriptor is only nominal. The real shape is a JSON array, so this serializer
     * depends on asJsonEncoder and asJsonDecoder giving it a JSON encoder and decoder.
     */
    override val descriptor = String.serializer().descriptor

    // Wire format: [server, [[symbol, bid, ask], ...]]
    override fun serialize(encoder: Encoder, value: QuoteUpdateNetworkModel) {

        val jsonArray = buildJsonArray {
            // The server is stored as a string but sent as a number. A non-numeric server throws
            // NumberFormatException, and "07" comes back as "7".
            add(JsonPrimitive(value.server.toInt()))
            add(buildJsonArray {
                value.quotes.forEach { (id, rates) ->
                    add(buildJsonArray {
                        add(JsonPrimitive(id))
                        add(JsonPrimitive(rates.bid))
                        add(JsonPrimitive(rates.ask))
                    })
                }
            })
        }

        encoder.asJsonEncoder().encodeJsonElement(jsonArray)
    }

    override fun deserialize(decoder: Decoder): QuoteUpdateNetworkModel {
        // Elements are read by position, so an array with fewer than two elements throws.
        val array = decoder.asJsonDecoder().decodeJsonElement().jsonArray
        return QuoteUpdateNetworkModel(
            server = array[0].jsonPrimitive.int.toString(),
            quotes = array[1].toQuoteMap()
        )
    }
}
