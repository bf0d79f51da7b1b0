package com.garmetor.jaldalia.feature.globalsearch.data.entity

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal object SearchSerializer : JsonContentPolymorphicSerializer<SearchResponse>(SearchResponse::class) {

    // An empty search comes back as {"result": "empty"}
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SearchResponse> {
        // Input that is not a JSON object throws here, before any deserializer is chosen.
        val result = element.jsonObject["result"]
        // Only the exact content "empty" selects SearchResponse.Empty. A missing key or any other
        // value falls through to SearchResponse.Result.
        return if (result is JsonPrimitive && result.content == "empty") {
            SearchResponse.Empty.serializer()
        } else {
            SearchResponse.Result.serializer()
        }
    }
}
