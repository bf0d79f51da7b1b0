/*
 * Helpers for custom serializers that work only with JSON: two casts that fail fast on any other
 * format, and a parser that turns a quote array into a map keyed by symbol.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import java.math.BigDecimal
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal fun Decoder.asJsonDecoder(): JsonDecoder {
    // A non-JSON decoder makes error() throw IllegalStateException naming the actual class.
    return this as? JsonDecoder
        ?: error(
            "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}",
        )
}

internal fun Encoder.asJsonEncoder(): JsonEncoder {
    return this as? JsonEncoder
        ?: error(
            "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}",
        )
}

internal fun JsonElement.toQuoteMap(): Map<String, QuoteNetworkModel> {
    // Expects an array of [symbol, bid, ask] arrays, so [["ABC","1.5","1.6"]] maps ABC to bid 1.5
    // and ask 1.6. A repeated symbol keeps its last entry, and a non-numeric price throws
    // NumberFormatException.
    return jsonArray.associate { quoteArr ->
        val symbol = quoteArr.jsonArray[0].jsonPrimitive.content

        val quote = QuoteNetworkModel(
            bid = BigDecimal(quoteArr.jsonArray[1].jsonPrimitive.content),
            ask = BigDecimal(quoteArr.jsonArray[2].jsonPrimitive.content),
        )

        symbol to quote
    }
}
