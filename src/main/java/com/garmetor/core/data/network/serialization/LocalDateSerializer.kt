/*
 * Converts nullable LocalDate values to and from day-first dd-MM-yyyy text. Decoding checks the
 * null mark first. It then tries the device locale's digits, and if that fails it tries a
 * digit-standardized copy with ASCII digits. Text that neither attempt accepts becomes null, not
 * an error. Encoding always writes ASCII digits, and a null value is written as JSON null.
 */
package com.garmetor.core.data.network.serialization

import java.time.LocalDate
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

object LocalDateSerializer : KSerializer<LocalDate?> {

    /**
     * Declared as a STRING primitive, so the date appears as a plain string in any schema built
     * from this descriptor.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    /**
     * decodeNotNullMark has to come before decodeString, so that a JSON null is consumed as null
     * and not read as text.
     */
    override fun deserialize(decoder: Decoder): LocalDate? =
        if (!decoder.decodeNotNullMark()) decoder.decodeNull() else decoder.decodeString().let {
            var localDate: LocalDate?
            try {
                // The first attempt reads digits in the device locale's zero digit; serialize
                // writes ASCII digits.
                localDate = LocalDate.parse(
                    it,
                    DateTimeFormatter.ofPattern("dd-MM-yyyy").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
                )
            } catch (e: DateTimeParseException) {
                // The failure is swallowed so that the fallback attempt still runs.
                localDate = null
            }
            if (localDate != null) {
                localDate
            } else {
                // Falls back to the text passed through standardizeDigits, read
                // with ASCII digits.
                try {
                    LocalDate.parse(
                        it.standardizeDigits(),
                        DateTimeFormatter.ofPattern("dd-MM-yyyy").withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
                    )
                } catch (e: DateTimeParseException) {
                    // Any text the fallback also rejects, such as year-first order, ends as null,
                    // the same result as an absent date.
                    null
                }
            }
        }

    /**
     * The output uses ASCII digits and day-first order, matching the fallback parse
     * attempt.
     */
    override fun serialize(encoder: Encoder, value: LocalDate?) =
        if (value != null) {
            // The pattern zero-pads day and month to two digits each, so every written date has a
            // fixed length of ten characters.
            encoder.encodeString(
                DateTimeFormatter.ofPattern("dd-MM-yyyy").withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
                    .format(value)
            )
        } else {
            // Null is written as JSON null, which decode turns back into null through the not-null
            // mark check.
            encoder.encodeNull()
        }
}
