/*
 * Converts trading statistics to and from a JSON object with a "period" value and a "statistics"
 * array of six-element rows per instrument. Each row holds the id, price, volatility, trend,
 * popularity and a nested chart array. Serializing builds the full tree before one write.
 * Deserializing needs a JSON decoder and rebuilds a map keyed by instrument id.
 */
package com.garmetor.jaldalia.feature.dashboard.data.serializer

import com.garmetor.jaldalia.feature.dashboard.data.entity.TradingStatisticsNetworkModel
import com.garmetor.jaldalia.feature.dashboard.data.entity.TradingStatistics2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object TradingStatisticsSerializer : KSerializer<TradingStatisticsNetworkModel> {
    override val descriptor = String.serializer().descriptor

    // Wire format: {"period": ..., "statistics": [[symbol, price, volatility, trend, popularity, [chart...]], ...]}
    override fun serialize(encoder: Encoder, value: TradingStatisticsNetworkModel) {
        val jsonObject = buildJsonObject {
            put("period", JsonPrimitive(value.period))
            put("statistics", buildJsonArray {
                value.value.forEach { (instrumentId, stats) ->
                    add(buildJsonArray {
                        add(JsonPrimitive(instrumentId))
                        add(JsonPrimitive(stats.price))
                        add(JsonPrimitive(stats.volatility))
                        add(JsonPrimitive(stats.trend))
                        add(JsonPrimitive(stats.popularity))
                        add(buildJsonArray {
                            stats.chart.forEach { add(JsonPrimitive(it)) }
                        })
                    })
                }
            })
        }

        encoder.asJsonEncoder().encodeJsonElement(jsonObject)
    }

    override fun deserialize(decoder: Decoder): TradingStatisticsNetworkModel {

        val jsonObject = decoder.asJsonDecoder().decodeJsonElement().jsonObject

        // getValue throws NoSuchElementException if "period" or "statistics" is absent. A row
        // shorter than six elements throws IndexOutOfBoundsException.
        return TradingStatisticsNetworkModel(
            period = jsonObject.getValue("period").jsonPrimitive.content,
            value = jsonObject.getValue("statistics").jsonArray
                .associate { statsElement ->

                    val stats = statsElement.jsonArray
                    // Numbers are read through their text content, so 1.5 and "1.5" both parse to
                    // 1.5. A non-numeric price, volatility, popularity or chart point throws
                    // NumberFormatException, unlike trend. Duplicate ids keep the last row.
                    stats[0].jsonPrimitive.content to TradingStatistics2(
                        price = stats[1].jsonPrimitive.content.toDouble(),
                        volatility = stats[2].jsonPrimitive.content.toDouble(),
                        trend = stats[3].jsonPrimitive.content.toDoubleOrNull(),
                        popularity = stats[4].jsonPrimitive.content.toDouble(),
                        chart = stats[5].jsonArray.map { it.jsonPrimitive.content.toDouble() }
                    )
                }
        )
    }
}
