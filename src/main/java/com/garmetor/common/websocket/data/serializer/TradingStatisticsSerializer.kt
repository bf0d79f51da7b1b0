/*
 * Converts trading statistics to and from a JSON object holding a period and a statistics array,
 * where each row is [ticker, price, volatility, trend, popularity, chart]. Numbers are read from
 * their text content into BigDecimal, so their written scale is kept. The nullable trend maps to
 * and from JSON null.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal

object TradingStatisticsSerializer : KSerializer<TradingStatisticsNetworkModel> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: TradingStatisticsNetworkModel) {
        // Row positions are fixed, and deserialize reads them back by index 0 to 5, so both sides
        // must change together; a null trend is written as JSON null.
        val jsonElement = JsonObject(
            mapOf(
                "period" to JsonPrimitive(value.period),
                "statistics" to JsonArray(
                    value.value.map { (ticker, statistics) ->
                        JsonArray(
                            listOf(
                                JsonPrimitive(ticker),
                                JsonPrimitive(statistics.price),
                                JsonPrimitive(statistics.volatility),
                                JsonPrimitive(statistics.trend),
                                JsonPrimitive(statistics.popularity),
                                JsonArray(statistics.chart.map(::JsonPrimitive)),
                            )
                        )
                    }
                )
            )
        )

        encoder.asJsonEncoder().encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): TradingStatisticsNetworkModel {
        val jsonDecoder = decoder.asJsonDecoder()
        val jsonElement = jsonDecoder.decodeJsonElement()
        val jsonObject = jsonElement.jsonObject

        // getValue throws NoSuchElementException when "period" or "statistics" is missing; content
        // accepts either a string or a number and returns it as text.
        val period = jsonObject.getValue("period").jsonPrimitive.content
        // associate keeps first-seen order, so a repeated ticker keeps its first position but
        // takes the later row's values: rows A(1), B, A(2) give A(2), B.
        val statistics = jsonObject.getValue("statistics").jsonArray.associate { stats ->
            val statsArray = stats.jsonArray
            val ticker = statsArray[0].jsonPrimitive.content
            // A null or non-numeric price, volatility, popularity or chart value makes BigDecimal
            // throw NumberFormatException; only trend may be null.
            ticker to TradingStatistics(
                price = BigDecimal(statsArray[1].jsonPrimitive.content),
                volatility = BigDecimal(statsArray[2].jsonPrimitive.content),
                trend = statsArray[3].jsonPrimitive.contentOrNull?.let(::BigDecimal),
                popularity = BigDecimal(statsArray[4].jsonPrimitive.content),
                chart = statsArray[5].jsonArray.map { BigDecimal(it.jsonPrimitive.content) }
            )
        }

        return TradingStatisticsNetworkModel(
            period = period,
            value = LinkedHashMap(statistics)
        )
    }
}
