/*
 * Reads a String from any JSON primitive by taking its text content, so "abc", 42 and true decode
 * to "abc", "42" and "true". Writing always emits a quoted JSON string, and the descriptor is the
 * built-in String one.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): String {
        // Reading the element instead of calling decodeString is what lets unquoted numbers and
        // booleans through.
        val jsonElement = decoder.asJsonDecoder().decodeJsonElement()

        // JSON null is a JsonPrimitive whose content is "null", so it passes this check and
        // decodes to the four-letter text "null".
        if (jsonElement !is JsonPrimitive) {
            throw IllegalStateException("Expected primitive type")
        }

        // Dispatches on the target type; only the matching branch is taken
        return when (String::class as KClass<*>) {
            Double::class -> jsonElement.content.toDouble() as String
            Float::class -> jsonElement.content.toFloat() as String
            Long::class -> jsonElement.content.toLong() as String
            Int::class -> jsonElement.content.toInt() as String
            Boolean::class -> jsonElement.toBoolean() as String
            // Only this branch runs and it never fails, because every primitive has text content.
            String::class -> jsonElement.content
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun serialize(encoder: Encoder, value: String) {
        when (String::class as KClass<*>) {
            Double::class -> encoder.encodeDouble(value as Double)
            Float::class -> encoder.encodeFloat(value as Float)
            Long::class -> encoder.encodeLong(value as Long)
            Int::class -> encoder.encodeInt(value as Int)
            Boolean::class -> encoder.encodeBoolean(value as Boolean)
            // Only this branch runs, so a value read from 42 is written back as "42".
            String::class -> encoder.encodeString(value)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
