/*
 * Decodes an object of error fields into a flat String-to-String map in which each value may be a
 * single string or an array of strings. For an array, only its first string is kept. Encoding
 * hands the map to the plain map serializer, so the output is always an object of single strings
 * and a decoded array is never restored.
 */
package com.garmetor.core.data.network.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object ExpectedMapStringSerializer : KSerializer<Map<String, String>> {
  
    /**
     * Shared by descriptor and serialize, so both describe the same object-of-strings shape.
     */
    private val stringMapSerializer = MapSerializer(String.serializer(), String.serializer())
    override val descriptor: SerialDescriptor = stringMapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        val jsonElement = decoder.asJsonDecoder().decodeJsonElement()

        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject for errors field")
        }

        val result = mutableMapOf<String, String>()
        jsonElement.forEach { (key, value) ->
            when (value) {
                is JsonPrimitive -> {
                    // Numbers, booleans and null are primitives but not strings, so {"code": 5}
                    // fails instead of becoming "5".
                    if (value.isString) {
                        result[key] = value.content
                    } else {
                        throw SerializationException("Expected string or list of strings for error value, got $value")
                    }
                }
                is JsonArray -> {
                    // Non-string elements are skipped: ["a","b"] keeps "a", and [1,"b"] keeps "b".
                    val firstString = value.firstNotNullOfOrNull { element ->
                        if (element is JsonPrimitive && element.isString) element.content else null
                    }
                    // An empty array, or one holding no strings, maps the key to an empty string
                    // instead of dropping the key.
                    result[key] = firstString ?: ""
                }
                else -> {
                    // Nested objects end up here and abort the whole decode.
                    throw SerializationException("Unexpected JSON element type for error value: $value")
                }
            }
        }
        return result
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        stringMapSerializer.serialize(encoder, value)
    }
}
