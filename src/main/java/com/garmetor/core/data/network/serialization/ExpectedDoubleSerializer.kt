/*
 * Serializes Double fields by parsing the content text of a JSON primitive and writing a JSON
 * number. A KClass fixed to Double::class selects the branch in both directions, so the Double
 * branch is the one taken.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedDoubleSerializer : KSerializer<Double> {
    /**
     * Taken from the built-in Double serializer, so the field is described as a double primitive.
     */
    override val descriptor: SerialDescriptor = Double.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Double) {
        // Encodes according to the expected primitive type
        when (val kClass: KClass<*> = Double::class) {
            // This is the branch taken, and it writes the value as a number, for example 2.5.
            Double::class -> encoder.encodeDouble(value)
            Float::class -> encoder.encodeFloat(value as Float)
            Long::class -> encoder.encodeLong(value as Long)
            Int::class -> encoder.encodeInt(value as Int)
            Boolean::class -> encoder.encodeBoolean(value as Boolean)
            String::class -> encoder.encodeString(value as String)
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun deserialize(decoder: Decoder): Double {
        val element = (decoder.asJsonDecoder().decodeJsonElement())
        // Objects and arrays fail here with IllegalStateException.
        check(element is JsonPrimitive) {
            "Expected primitive type"
        }
        return when (val kClass: KClass<*> = Double::class) {
            // Parsing the content accepts 2.5 and "2.5" alike, while "abc", or a JSON null whose
            // content is "null", throws NumberFormatException.
            Double::class -> element.content.toDouble()
            Float::class -> element.content.toFloat() as Double
            Long::class -> element.content.toLong() as Double
            Int::class -> element.content.toInt() as Double
            Boolean::class -> element.toBoolean() as Double
            String::class -> (element.content as Double)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
