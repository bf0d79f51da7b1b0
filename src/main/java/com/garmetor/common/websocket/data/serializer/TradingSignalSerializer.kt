/*
 * Encodes a list of trading signals as a JSON object keyed by each signal's list index, and
 * decodes such an object back into a list. Each signal is converted by the default Json instance,
 * not by the encoder or decoder that called this serializer, so that caller's settings do not
 * apply to signals.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.TradingSignalNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.text.toIntOrNull

object TradingSignalSerializer : KSerializer<TradingSignalNetworkModel> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: TradingSignalNetworkModel) {
        // Keys are the decimal indices "0", "1" and so on, in list order, each paired with its
        // encoded signal.
        val jsonElement = JsonObject(
            value.list.mapIndexed { index: Int, signal: TradingSignalNetworkModel.Signal ->
                index.toString() to Json.encodeToJsonElement<TradingSignalNetworkModel.Signal>(
                    signal
                )
            }.toMap()
        )
        encoder.asJsonEncoder().encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): TradingSignalNetworkModel {
        val jsonDecoder = decoder.asJsonDecoder()
        val jsonElement = jsonDecoder.decodeJsonElement()
        // List order follows the object's entry order, not the numeric key: keys "1" then "0" give
        // [signal 1, signal 0], and a key such as "count" is skipped.
        val signalsMap = mutableListOf<TradingSignalNetworkModel.Signal>().apply {
            // Only entries keyed by an integer index hold signals
            jsonElement.jsonObject.forEach { (key, value) ->
                key.toIntOrNull()?.let {
                    // A JSON null value decodes to null and is dropped; a value that does not
                    // match Signal throws.
                    val signal: TradingSignalNetworkModel.Signal? =
                        Json.decodeFromJsonElement(value)
                    if (signal != null) {
                        add(signal)
                    }
                }
            }
        }
        return TradingSignalNetworkModel(list = signalsMap)
    }
}
