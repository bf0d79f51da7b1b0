package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import extensions.getJsonStringAt
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Each instrument travels as a positional JSON array of 25 elements, so serialize and deserialize
 * must keep the same index order.
 */
object InstrumentSerializer : KSerializer<List<InstrumentNetworkModel>> {

    // Placeholder descriptor: the value is read and written as raw JSON arrays by hand
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Works only with the Json format, since asJsonEncoder throws for any other encoder.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: List<InstrumentNetworkModel>,
    ) {
        val list = value.map { instrument ->
            buildJsonArray {
                // The order written here fixes the indices read back: symbol 0, category 2,
                // session 18, description 24.
                add(instrument.symbol)
                add(instrument.symbolOriginal)
                add(instrument.category)
                add(instrument.tradeMode)
                add(instrument.point)
                add(instrument.digits)
                add(instrument.multiply)
                add(instrument.currencyBase)
                add(instrument.currencyProfit)
                add(instrument.currencyMargin)
                add(instrument.profitMode)
                add(instrument.marginMode)
                add(instrument.contractSize)
                add(instrument.tickSize)
                add(instrument.tickValue)
                add(instrument.marginRate)
                add(instrument.marginInitial)
                add(instrument.marginHedge)
                // The session is nested as an object of string keys to lists of integer lists,
                // such as {"k":[[1,2]]}.
                add(
                    encoder.asJsonEncoder().json.encodeToJsonElement(
                        MapSerializer(
                            String.serializer(),
                            ListSerializer(ListSerializer(Int.serializer()))
                        ),
                        instrument.session
                    )
                )
                add(instrument.lotMin)
                add(instrument.lotMax)
                add(instrument.lotStep)
                add(instrument.stopsLevels)
                add(instrument.units)
                add(instrument.description)
            }
        }
        val jsonArray = JsonArray(list)
        encoder.asJsonEncoder().encodeJsonElement(jsonArray)
    }

    override fun deserialize(decoder: Decoder): List<InstrumentNetworkModel> {
        // A top-level value that is not an array yields an empty list instead of failing.
        val jsonArrays =
            decoder.asJsonDecoder().decodeJsonElement() as? JsonArray ?: JsonArray(emptyList())
        return jsonArrays.map {
            // Throws if an element is not itself an array.
            val array = it.jsonArray
            // Only category tolerates a null or non-numeric entry, falling back to 1. The other
            // int fields throw, array[n] throws on a short array, and toBigDecimal throws
            // NumberFormatException on non-numeric text.
            InstrumentNetworkModel(
                symbol = array.getJsonStringAt(0),
                symbolOriginal = array.getJsonStringAt(1),
                category = array[2].jsonPrimitive.intOrNull ?: 1,
                tradeMode = array[3].jsonPrimitive.int,
                point = array.getJsonStringAt(4).toBigDecimal(),
                digits = array[5].jsonPrimitive.int,
                multiply = array.getJsonStringAt(6).toBigDecimal(),
                currencyBase = array.getJsonStringAt(7),
                currencyProfit = array.getJsonStringAt(8),
                currencyMargin = array.getJsonStringAt(9),
                profitMode = array[10].jsonPrimitive.int,
                marginMode = array[11].jsonPrimitive.int,
                contractSize = array.getJsonStringAt(12).toBigDecimal(),
                tickSize = array.getJsonStringAt(13).toBigDecimal(),
                tickValue = array.getJsonStringAt(14).toBigDecimal(),
                marginRate = array.getJsonStringAt(15).toBigDecimal(),
                marginInitial = array.getJsonStringAt(16).toBigDecimal(),
                marginHedge = array.getJsonStringAt(17).toBigDecimal(),
                session =
                decoder.asJsonDecoder().json.decodeFromJsonElement(
                    MapSerializer(
                        String.serializer(),
                        ListSerializer(ListSerializer(Int.serializer()))
                    ),
                    array[18],
                ),
                lotMin = array.getJsonStringAt(19).toBigDecimal(),
                lotMax = array.getJsonStringAt(20).toBigDecimal(),
                lotStep = array.getJsonStringAt(21).toBigDecimal(),
                stopsLevels = array.getJsonStringAt(22).toBigDecimal(),
                units = array.getJsonStringAt(23),
                description = array.getJsonStringAt(24),
            )
        }
    }
}
