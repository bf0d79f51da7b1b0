package com.garmetor.core.data.network.serialization

import com.garmetor.core.data.network.entity.PolymorphicValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads a JSON primitive as the [PolymorphicValue] of its kind: a quoted string as StringValue,
 * true/false as BooleanValue, a whole number as LongValue and any other number as DoubleValue.
 * Objects, arrays and null fail with IllegalStateException. Each value is written back as the
 * primitive it came from.
 */
object PolymorphicValueSerializer : KSerializer<PolymorphicValue> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PolymorphicValue", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PolymorphicValue {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        check(element is JsonPrimitive && element.contentOrNull != null) { "Expected primitive value" }
        if (element.isString) return PolymorphicValue.StringValue(element.content)
        element.booleanOrNull?.let { return PolymorphicValue.BooleanValue(it) }
        element.longOrNull?.let { return PolymorphicValue.LongValue(it) }
        element.doubleOrNull?.let { return PolymorphicValue.DoubleValue(it) }
        error("Unknown primitive value ${element.content}")
    }

    override fun serialize(encoder: Encoder, value: PolymorphicValue) {
        when (value) {
            is PolymorphicValue.StringValue -> encoder.encodeString(value.value)
            is PolymorphicValue.BooleanValue -> encoder.encodeBoolean(value.value)
            is PolymorphicValue.LongValue -> encoder.encodeLong(value.value)
            is PolymorphicValue.DoubleValue -> encoder.encodeDouble(value.value)
        }
    }
}
