/*
 * Serializes Boolean fields by reading any JSON primitive and writing a JSON boolean. Both
 * directions switch on a KClass fixed to Boolean::class, so the Boolean branch is the one each
 * call takes.
 */
package com.garmetor.core.data.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

object ExpectedBooleanSerializer : KSerializer<Boolean> {
    /**
     * Taken from the built-in Boolean serializer, so the field is described as a boolean
     * primitive.
     */
    override val descriptor: SerialDescriptor = Boolean.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Boolean) {
        // Encodes according to the expected primitive type
        when (val kClass: KClass<*> = Boolean::class) {
            Double::class -> encoder.encodeDouble(value as Double)
            Float::class -> encoder.encodeFloat(value as Float)
            Long::class -> encoder.encodeLong(value as Long)
            Int::class -> encoder.encodeInt(value as Int)
            // This branch is taken for every value and writes true or false.
            Boolean::class -> encoder.encodeBoolean(value)
            String::class -> encoder.encodeString(value as String)
            else -> throw IllegalStateException("Unknown element type")
        }
    }

    override fun deserialize(decoder: Decoder): Boolean {
        val element = (decoder.asJsonDecoder().decodeJsonElement())
        // Objects and arrays fail here with IllegalStateException, while JSON null passes because
        // JsonNull is a JsonPrimitive.
        check(element is JsonPrimitive) {
            "Expected primitive type"
        }
        return when (val kClass: KClass<*> = Boolean::class) {
            Double::class -> element.content.toDouble() as Boolean
            Float::class -> element.content.toFloat() as Boolean
            Long::class -> element.content.toLong() as Boolean
            Int::class -> element.content.toInt() as Boolean
            // This is the branch taken, and turning the primitive into a Boolean is left to
            // element.toBoolean().
            Boolean::class -> element.toBoolean()
            String::class -> (element.content as Boolean)
            else -> throw IllegalStateException("Unknown element type")
        }
    }
}
