package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.InstrumentsNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Each category's instruments by symbol; both levels keep the order of the payload. */
private val instrumentMapSerializer = MapSerializer(String.serializer(), MapSerializer(String.serializer(), InstrumentSerializer))

/**
 * Delegates both directions to the shared instrument map serializer, so the map is written bare
 * with no wrapping object.
 */
object InstrumentsSerializer : KSerializer<InstrumentsNetworkModel> {

    // Placeholder descriptor: the value is handled by the map serializer below
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: InstrumentsNetworkModel) {
        encoder.encodeSerializableValue(
            instrumentMapSerializer,
            value.instruments,
        )
    }

    override fun deserialize(decoder: Decoder): InstrumentsNetworkModel {
        return InstrumentsNetworkModel(
            decoder.decodeSerializableValue(instrumentMapSerializer)
        )
    }
}
