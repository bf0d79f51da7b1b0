/*
 * Serializes BigDecimal as a JSON string, so values keep their exact decimal digits rather than
 * passing through a floating-point number.
 */
package com.garmetor.common.feature.widget.domain

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalAsStringSerializer : KSerializer<BigDecimal> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimalAsString", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString never uses exponent notation, so a value of 1E+3 is written as "1000".
        encoder.encodeString(value.toPlainString())
    }

    /**
     * Text that is not a valid number makes toBigDecimal throw a NumberFormatException.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().toBigDecimal()
}
