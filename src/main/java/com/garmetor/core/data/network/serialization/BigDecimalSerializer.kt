/*
 * Reads a BigDecimal from the content text of any JSON primitive, so 1.50 and "1.50" both give
 * 1.50, and writes it back as a JSON string.
 */
package com.garmetor.core.data.network.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.jsonPrimitive

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BigDecimal {
        // Objects and arrays fail in jsonPrimitive, and text that is not a decimal number throws
        // NumberFormatException.
        return BigDecimal(decoder.asJsonDecoder().decodeJsonElement().jsonPrimitive.content)
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids exponent form, so 1E+3 is written as "1000".
        encoder.encodeString(value.toPlainString())
    }
}
