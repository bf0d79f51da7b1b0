/*
 * Reads a Long by taking the raw JSON element, requiring a primitive and converting its text
 * content, so both 42 and "42" decode to 42L. Writing emits a plain JSON number, and the
 * descriptor is the built-in Long one.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedLongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = Long.serializer().descriptor

    override fun deserialize(decoder: Decoder): Long {
        // Reading the whole element instead of calling decodeLong is what lets a quoted number
        // pass, because content gives the text without quotes.
        val jsonElement = decoder.asJsonDecoder().decodeJsonElement()

        // Objects and arrays stop here. JSON null is a JsonPrimitive, so it passes and reaches
        // toLong with content "null", which throws NumberFormatException.
        if (jsonElement !is JsonPrimitive) {
            throw IllegalStateException("Expected primitive type")
        }

        // Dispatches on the target type; only the matching branch is taken
        return when (Long::class as KClass<*>) {
            Double::class -> jsonElement.content.toDouble() as Long
            Float::class -> jsonElement.content.toFloat() as Long
            // Only this branch runs. "3000000000" becomes 3000000000L, while "7.5" throws
            // NumberFormatException.
            Long::class -> jsonElement.content.toLong() as Long
            Int::class -> jsonElement.content.toInt() as Long
            Boolean::class -> jsonElement.toBoolean() as Long
            String::class -> jsonElement.content as Long
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun serialize(encoder: Encoder, value: Long) {
        when (Long::class as KClass<*>) {
            Double::class -> encoder.encodeDouble(value as Double)
            Float::class -> encoder.encodeFloat(value as Float)
            // Only this branch runs, so the value is always written unquoted.
            Long::class -> encoder.encodeLong(value)
            Int::class -> encoder.encodeInt(value as Int)
            Boolean::class -> encoder.encodeBoolean(value as Boolean)
            String::class -> encoder.encodeString(value as String)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
