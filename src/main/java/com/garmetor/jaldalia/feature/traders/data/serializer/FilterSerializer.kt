package com.garmetor.jaldalia.feature.traders.data.serializer

import com.garmetor.jaldalia.feature.traders.data.entity.Filter
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A filter whose "type" is "select" is a Select; every other type ("slider", "slider_min",
 * "slider_max") is a Slider.
 */
internal object FilterSerializer : JsonContentPolymorphicSerializer<Filter>(Filter::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Filter> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "select" -> Filter.Select.serializer()
            else -> Filter.Slider.serializer()
        }
}
