/*
 * Reads an Int by taking the raw JSON element, requiring a primitive and converting its text
 * content, so both 42 and "42" decode to 42. Writing emits a plain JSON number, and the descriptor
 * is the built-in Int one.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = Int.serializer().descriptor

    override fun deserialize(decoder: Decoder): Int {
        // Reading the whole element instead of calling decodeInt is what lets a quoted number
        // pass, because content gives the text without quotes.
        val jsonElement = decoder.asJsonDecoder().decodeJsonElement()

        // Objects and arrays stop here. JSON null is a JsonPrimitive, so it passes and reaches
        // toInt with content "null", which throws NumberFormatException.
        if (jsonElement !is JsonPrimitive) {
            throw IllegalStateException("Expected primitive type")
        }

        // Dispatches on the target type; only the matching branch is taken
        return when (Int::class as KClass<*>) {
            Double::class -> jsonElement.content.toDouble() as Int
            Float::class -> jsonElement.content.toFloat() as Int
            Long::class -> jsonElement.content.toLong() as Int
            // Only this branch runs. "7" becomes 7, while "7.5" or an out-of-range "3000000000"
            // throws NumberFormatException.
            Int::class -> jsonElement.content.toInt() as Int
            Boolean::class -> jsonElement.toBoolean() as Int
            String::class -> jsonElement.content as Int
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun serialize(encoder: Encoder, value: Int) {
        when (Int::class as KClass<*>) {
            Double::class -> encoder.encodeDouble(value as Double)
            Float::class -> encoder.encodeFloat(value as Float)
            Long::class -> encoder.encodeLong(value as Long)
            // Only this branch runs, so the value is always written unquoted.
            Int::class -> encoder.encodeInt(value)
            Boolean::class -> encoder.encodeBoolean(value as Boolean)
            String::class -> encoder.encodeString(value as String)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
