/*
 * Converts a list of instruments to and from a compact JSON form in which each instrument is a
 * positional array of 25 values instead of an object. serialize and deserialize share one fixed
 * slot order: symbol at index 0, the session map at 18 and description at 24. Any change to a slot
 * must be made in both methods. The serializer builds and reads JsonElement trees directly, so it
 * only works with a JSON encoder or decoder.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object InstrumentSerializer : KSerializer<List<InstrumentNetworkModel>> {

    // Placeholder descriptor: the value is read and written as raw JSON arrays by hand
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: List<InstrumentNetworkModel>,
    ) {
        // Each instrument becomes one inner array, and the add calls must stay in this exact order
        // to match the indices read in deserialize.
        val list = value.map { instrument ->
            buildJsonArray {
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
                // session is encoded into slot 18 as a nested JSON object, using the same
                // map-of-list-of-int-lists serializer that deserialize uses to read it.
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
        // Two instruments produce [[25 values],[25 values]], and an empty list produces [].
        val jsonArray = JsonArray(list)
        encoder.asJsonEncoder().encodeJsonElement(jsonArray)
    }

    override fun deserialize(decoder: Decoder): List<InstrumentNetworkModel> {
        // A payload that is not a JSON array, such as an object or null, decodes as an empty list
        // instead of failing.
        val jsonArrays =
            decoder.asJsonDecoder().decodeJsonElement() as? JsonArray ?: JsonArray(emptyList())
        return jsonArrays.map {
            // Each element must itself be an array. jsonArray throws for anything else, and an
            // array shorter than 25 items fails with an index error.
            val array = it.jsonArray
            // category is the only lenient slot: it falls back to 1 when slot 2 is not an integer,
            // while the other int slots throw. Decimal slots are parsed from the primitive's text,
            // so 0.00001 and "0.00001" both give exactly 0.00001. A JSON null has the content
            // "null", which makes toBigDecimal throw NumberFormatException.
            InstrumentNetworkModel(
                symbol = array[0].jsonPrimitive.content,
                symbolOriginal = array[1].jsonPrimitive.content,
                category = array[2].jsonPrimitive.intOrNull ?: 1,
                tradeMode = array[3].jsonPrimitive.int,
                point = array[4].jsonPrimitive.content.toBigDecimal(),
                digits = array[5].jsonPrimitive.int,
                multiply = array[6].jsonPrimitive.content.toBigDecimal(),
                currencyBase = array[7].jsonPrimitive.content,
                currencyProfit = array[8].jsonPrimitive.content,
                currencyMargin = array[9].jsonPrimitive.content,
                profitMode = array[10].jsonPrimitive.int,
                marginMode = array[11].jsonPrimitive.int,
                contractSize = array[12].jsonPrimitive.content.toBigDecimal(),
                tickSize = array[13].jsonPrimitive.content.toBigDecimal(),
                tickValue = array[14].jsonPrimitive.content.toBigDecimal(),
                marginRate = array[15].jsonPrimitive.content.toBigDecimal(),
                marginInitial = array[16].jsonPrimitive.content.toBigDecimal(),
                marginHedge = array[17].jsonPrimitive.content.toBigDecimal(),
                session =
                decoder.asJsonDecoder().json.decodeFromJsonElement(
                    MapSerializer(
                        String.serializer(),
                        ListSerializer(ListSerializer(Int.serializer()))
                    ),
                    array[18],
                ),
                lotMin = array[19].jsonPrimitive.content.toBigDecimal(),
                lotMax = array[20].jsonPrimitive.content.toBigDecimal(),
                lotStep = array[21].jsonPrimitive.content.toBigDecimal(),
                stopsLevels = array[22].jsonPrimitive.content.toBigDecimal(),
                units = array[23].jsonPrimitive.content,
                description = array[24].jsonPrimitive.content,
            )
        }
    }
}
