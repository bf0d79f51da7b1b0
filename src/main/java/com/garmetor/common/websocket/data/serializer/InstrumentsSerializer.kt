package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.InstrumentsNetworkModel
import app.constants.InstrumentMapSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Delegates both directions to the shared instrument map serializer, so the map is written bare
 * with no wrapping object.
 */
object InstrumentsSerializer : KSerializer<InstrumentsNetworkModel> {

    // Placeholder descriptor: the value is handled by the map serializer below
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: InstrumentsNetworkModel) {
        encoder.encodeSerializableValue(
            InstrumentMapSerializers.instrumentMapSerializer,
            value.instruments,
        )
    }

    override fun deserialize(decoder: Decoder): InstrumentsNetworkModel {
        return InstrumentsNetworkModel(
            decoder.decodeSerializableValue(InstrumentMapSerializers.instrumentMapSerializer)
        )
    }
}
