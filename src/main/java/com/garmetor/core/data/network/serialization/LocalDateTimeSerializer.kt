/*
 * Converts nullable LocalDateTime values to and from yyyy-MM-dd HH:mm text with optional seconds.
 * It uses the same two-step parse as the date serializers: device-locale digits first, then a
 * digit-standardized ASCII attempt, with unparsable text becoming null. The optional [:ss] section
 * lets both minute-precision and second-precision text be read, and missing seconds resolve to
 * zero.
 */
package com.garmetor.core.data.network.serialization

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.DecimalStyle
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime?> {

    /**
     * Declared as a STRING primitive, so the value appears as a plain string in schemas built from
     * this descriptor.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime? =
        if (!decoder.decodeNotNullMark()) decoder.decodeNull() else decoder.decodeString().let {
            var localDateTime: LocalDateTime?
            try {
                // The first attempt reads digits in the device locale's zero digit. The pattern
                // needs a space between date and time, so ISO text with a T separator fails both
                // attempts.
                localDateTime = LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]")
                        .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
                )
            } catch (e: DateTimeParseException) {
                // The failure is swallowed so that the fallback attempt still runs.
                localDateTime = null
            }
            if (localDateTime != null) {
                localDateTime
            } else {
                // Falls back to the text passed through standardizeDigits, read
                // with ASCII digits.
                try {
                    LocalDateTime.parse(
                        it.standardizeDigits(),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]")
                            .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
                    )
                } catch (e: DateTimeParseException) {
                    // Text the fallback also rejects becomes null, the same result as JSON null.
                    null
                }
            }
        }

    override fun serialize(encoder: Encoder, value: LocalDateTime?) =
        if (value != null) {
            // When formatting, an optional section is printed whenever its field is available, so
            // seconds are always written: 10:05 comes out as 10:05:00, and fractional seconds are
            // dropped.
            encoder.encodeString(
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]")
                    .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH)).format(value)
            )
        } else {
            // Null is written as JSON null, which decode turns back into null through the not-null
            // mark check.
            encoder.encodeNull()
        }
}
