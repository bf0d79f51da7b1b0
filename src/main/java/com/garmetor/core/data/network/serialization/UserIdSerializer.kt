package com.garmetor.core.data.network.serialization

import com.garmetor.core.domain.entity.UserId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a user id as ExpectedLongSerializer reads a Long, so both 7 and "7" give UserId(7), and
 * writes it back as a JSON number.
 */
object UserIdSerializer : KSerializer<UserId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.garmetor.core.domain.entity.UserId", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): UserId =
        UserId(ExpectedLongSerializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: UserId) {
        encoder.encodeLong(value.value)
    }
}
