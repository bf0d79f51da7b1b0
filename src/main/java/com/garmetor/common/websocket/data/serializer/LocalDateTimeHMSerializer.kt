package com.garmetor.common.websocket.data.serializer

import app.constants.DateTimeFormats
import app.util3.DescriptorFactory
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import kinds.DescriptorKinds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Both directions use the shared dateTimeFormatter, so changing that pattern changes the encoded
 * form and the accepted input together. A null value is written as JSON null.
 */
object LocalDateTimeHMSerializer : KSerializer<LocalDateTime?> {
    override val descriptor: SerialDescriptor = DescriptorFactory.create(
        "LocalDateTime",
        DescriptorKinds.STRING
    )

    override fun serialize(encoder: Encoder, value: LocalDateTime?) {
        if (value != null) {
            encoder.encodeString(DateTimeFormats.dateTimeFormatter.format(value))
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): LocalDateTime? {
        return try {
            // A string that does not match the formatter yields null instead of an exception.
            // Other decoding errors still propagate.
            LocalDateTime.parse(decoder.decodeString(), DateTimeFormats.dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
