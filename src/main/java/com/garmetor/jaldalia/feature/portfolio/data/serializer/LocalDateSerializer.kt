/*
 * Converts a LocalDate to and from a plain JSON string in the fixed year-month-day form with a
 * four-digit year and two-digit month and day.
 */
package com.garmetor.jaldalia.feature.portfolio.data.serializer

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * DateTimeFormatter is immutable and thread-safe, so this one instance serves every call.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        val formattedDate = value.format(formatter)
        encoder.encodeString(formattedDate)
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val decodedString = decoder.decodeString()
        // Text that does not match the pattern, such as a single-digit month, makes parse throw
        // DateTimeParseException.
        return LocalDate.parse(decodedString, formatter)
    }
}
