/*
 * Decodes a JSON object of date keys to decimal values into a map, using LocalDateSerializer for
 * keys and BigDecimalSerializer for values. Any incoming JSON array is swapped for an empty object
 * first, while encoding passes through unchanged.
 */
package com.garmetor.jaldalia.feature.portfolio.data.serializer

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

data object DailySerializer : JsonTransformingSerializer<Map<LocalDate, BigDecimal>>(
    tSerializer = MapSerializer(LocalDateSerializer, BigDecimalSerializer),
) {
    // An empty JSON array stands for an empty map
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Every array is replaced, whatever it holds, and any other element reaches the map
        // serializer as it is.
        return when (element) {
            is JsonArray -> JsonObject(emptyMap())
            else -> element
        }
    }
}
