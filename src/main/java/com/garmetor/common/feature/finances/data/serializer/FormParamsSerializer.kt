/*
 * Converts between a JSON form-parameter field and a nullable string map, using an empty JSON
 * array to stand for null in both directions.
 */
package com.garmetor.common.feature.finances.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal object FormParamsSerializer : KSerializer<Map<String, String>?> {

    override val descriptor: SerialDescriptor = mapSerialDescriptor(
        String.serializer().descriptor, String.serializer().descriptor
    )

    override fun deserialize(decoder: Decoder): Map<String, String>? {
        // It reads raw JsonElements, so any non-Json decoder gets a SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        // Arrays, primitives and JsonNull decode to null, while each object value keeps its
        // primitive content: {"n":5} gives n to "5", a JSON null becomes "", and a nested object
        // or array throws.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonArray -> null
            is JsonObject -> element.mapValues { (_, jsonElement) ->
                jsonElement.jsonPrimitive.contentOrNull ?: ""
            }
            else -> null
        }
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>?) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by Json")
        if (value == null) {
            // Null becomes [], matching how deserialize reads arrays.
            jsonEncoder.encodeJsonElement(JsonArray(listOf()))
        } else {
            // Every value is written as a JSON string, so a number read in comes back quoted.
            val jsonObject = JsonObject(value.mapValues { (_, v) -> JsonPrimitive(v) })
            jsonEncoder.encodeJsonElement(jsonObject)
        }
    }
}
