/*
 * Turns a nullable LocalDateTime into minute-precision text of the form year-month-day hour:minute
 * and back. A null value is written as a null token, and malformed text is read as null rather
 * than failing.
 */
package com.garmetor.common.websocket.data.serializer

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The pattern stops at minutes, so formatting drops seconds and nanos, and parsing accepts only
 * this exact shape.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

object LocalDateTimeHMSerializer : KSerializer<LocalDateTime?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "LocalDateTime",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: LocalDateTime?) {
        if (value != null) {
            encoder.encodeString(dateTimeFormatter.format(value))
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): LocalDateTime? {
        // The null mark must be checked before any string is read, because a null token has no
        // string to decode.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        // A badly shaped timestamp becomes null, so callers cannot tell it apart from an absent
        // one.
        return try {
            LocalDateTime.parse(decoder.decodeString(), dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
