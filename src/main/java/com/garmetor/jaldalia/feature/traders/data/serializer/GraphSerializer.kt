package com.garmetor.jaldalia.feature.traders.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A trader's profit graph: the points of a JSON array, read as Floats (points that are not
 * numbers are skipped).
 */
internal object GraphSerializer : KSerializer<List<Any>> {
    override val descriptor: SerialDescriptor = ListSerializer(JsonElement.serializer()).descriptor

    override fun deserialize(decoder: Decoder): List<Any> =
        (decoder as JsonDecoder).decodeJsonElement().jsonArray.mapNotNull { it.jsonPrimitive.floatOrNull }

    override fun serialize(encoder: Encoder, value: List<Any>) =
        (encoder as JsonEncoder).encodeJsonElement(JsonArray(value.map { JsonPrimitive(it as Number) }))
}
