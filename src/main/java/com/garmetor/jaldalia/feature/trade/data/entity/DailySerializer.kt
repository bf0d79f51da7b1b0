package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.LocalDateSerializer
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Keys use the core LocalDateSerializer, not the portfolio class with that name. Any JSON array,
 * even a non-empty one, decodes as an empty map.
 */
data object DailySerializer : JsonTransformingSerializer<Map<LocalDate, BigDecimal>>(
    // LocalDateSerializer is declared over LocalDate?; the keys of this map are never null.
    tSerializer = MapSerializer(LocalDateSerializer as KSerializer<LocalDate>, BigDecimalSerializer),
) {
    // An empty JSON array stands for an empty map
    override fun transformDeserialize(element: JsonElement): JsonElement =
        when (element) {
            is JsonArray -> JsonObject(content = emptyMap())
            else -> element
        }
}
