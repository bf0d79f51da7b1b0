package com.garmetor.jaldalia.feature.traders.data.serializer

import java.time.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A month of the statistics bars, sent as "yyyy-MM" (a full "yyyy-MM-dd" date is read as its month).
 */
internal object SpecialDateSerializer : KSerializer<YearMonth> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("traders.SpecialDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): YearMonth = YearMonth.parse(decoder.decodeString().take(7))

    override fun serialize(encoder: Encoder, value: YearMonth) = encoder.encodeString(value.toString())
}
