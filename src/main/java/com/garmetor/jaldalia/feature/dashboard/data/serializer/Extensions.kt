/*
 * Helpers for custom kotlinx.serialization serializers. Two casts stop with an error unless the
 * format is Json. A converter turns a raw JSON array of quote rows into a map keyed by symbol.
 */
package com.garmetor.jaldalia.feature.dashboard.data.serializer

import com.garmetor.jaldalia.feature.dashboard.data.entity.QuoteNetworkModel
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializers call this before reading JSON trees. With any other format, error throws an
 * IllegalStateException that names the actual decoder class.
 */
internal fun Decoder.asJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: error(
            "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}"
        )
}

/**
 * This mirrors asJsonDecoder for the writing side and fails the same way for non-Json encoders.
 */
internal fun Encoder.asJsonEncoder(): JsonEncoder {
    return this as? JsonEncoder
        ?: error(
            "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}"
        )
}

/**
 * Expects an array of [symbol, bid, ask] arrays. A repeated symbol keeps its last quote. A short
 * or non-array entry throws.
 */
internal fun JsonElement.toQuoteMap(): Map<String, QuoteNetworkModel> = jsonArray.associate { element ->
    val jsonArray = element.jsonArray
    // Index 0 is the key, index 1 the bid and index 2 the ask. The double accessor throws if
    // either price is not numeric.
    jsonArray[0].jsonPrimitive.content to
        QuoteNetworkModel(
            ask = jsonArray[2].jsonPrimitive.double,
            bid = jsonArray[1].jsonPrimitive.double
        )
}
