/*
 * Serializes Float fields by parsing the content text of a JSON primitive and writing a JSON
 * number. Both directions switch on a KClass fixed to Float::class, so the Float branch is the one
 * taken.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedFloatSerializer : KSerializer<Float> {
    /**
     * Taken from the built-in Float serializer, so the field is described as a float primitive.
     */
    override val descriptor: SerialDescriptor = Float.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Float) {
        // Encodes according to the expected primitive type
        when (val kClass: KClass<*> = Float::class) {
            Double::class -> encoder.encodeDouble(value as Double)
            // This is the branch taken, and it writes the value as a number.
            Float::class -> encoder.encodeFloat(value)
            Long::class -> encoder.encodeLong(value as Long)
            Int::class -> encoder.encodeInt(value as Int)
            Boolean::class -> encoder.encodeBoolean(value as Boolean)
            String::class -> encoder.encodeString(value as String)
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun deserialize(decoder: Decoder): Float {
        val element = (decoder.asJsonDecoder().decodeJsonElement())
        // Objects and arrays fail here with IllegalStateException.
        check(element is JsonPrimitive) {
            "Expected primitive type"
        }
        return when (val kClass: KClass<*> = Float::class) {
            Double::class -> element.content.toDouble() as Float
            // Parses the content text to the nearest Float, so "0.1" gives 0.1f and "1e40"
            // overflows to Infinity, while "abc" or null content throws NumberFormatException.
            Float::class -> element.content.toFloat()
            Long::class -> element.content.toLong() as Float
            Int::class -> element.content.toInt() as Float
            Boolean::class -> element.toBoolean() as Float
            String::class -> (element.content as Float)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
