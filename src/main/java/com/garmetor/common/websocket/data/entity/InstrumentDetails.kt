/*
 * Holds one decoded record of per-symbol settings parsed with kotlinx.serialization, mapping
 * snake_case JSON keys onto camelCase properties through SerialName. Every decimal field goes
 * through BigDecimalSerializer rather than a Double, so the parsed numbers are BigDecimal values;
 * whether they keep the exact text depends on that serializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * No property has a default value, so every non-nullable key must be present in the JSON or
 * decoding throws MissingFieldException. Only category and spreadDiff accept null, and whether
 * they may also be absent depends on the Json configuration. The integer fields such as tradeMode
 * and swapMode are kept as raw Ints, and session stays a plain string-to-string map with no
 * further parsing here.
 */
@Serializable
data class InstrumentDetails(
    val symbol: String,
    @SerialName("symbol_original") val symbolOriginal: String,
    val category: Int?,
    val description: String,
    val digits: Int,
    @Serializable(with = BigDecimalSerializer::class) val point: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class) val multiply: BigDecimal,
    @SerialName("trade_mode") val tradeMode: Int,
    @SerialName("profit_mode") val profitMode: Int,
    @SerialName("margin_mode") val marginMode: Int,
    @SerialName("currency_base") val currencyBase: String,
    @SerialName("currency_profit") val currencyProfit: String,
    @SerialName("currency_margin") val currencyMargin: String,
    @SerialName("contract_size") @Serializable(with = BigDecimalSerializer::class) val contractSize: BigDecimal,
    @SerialName("stops_level") @Serializable(with = BigDecimalSerializer::class) val stopsLevel: BigDecimal,
    @SerialName("tick_value") @Serializable(with = BigDecimalSerializer::class) val tickValue: BigDecimal,
    @SerialName("tick_size") @Serializable(with = BigDecimalSerializer::class) val tickSize: BigDecimal,
    @SerialName("lot_min") @Serializable(with = BigDecimalSerializer::class) val lotMin: BigDecimal,
    @SerialName("lot_max") @Serializable(with = BigDecimalSerializer::class) val lotMax: BigDecimal,
    @SerialName("lot_step") @Serializable(with = BigDecimalSerializer::class) val lotStep: BigDecimal,
    @SerialName("spread_diff") @Serializable(with = BigDecimalSerializer::class) val spreadDiff: BigDecimal?,
    @SerialName("margin_rate") @Serializable(with = BigDecimalSerializer::class) val marginRate: BigDecimal,
    @SerialName("margin_initial") @Serializable(with = BigDecimalSerializer::class) val marginInitial: BigDecimal,
    @SerialName("margin_hedged") @Serializable(with = BigDecimalSerializer::class) val marginHedged: BigDecimal,
    @SerialName("swap_mode") val swapMode: Int,
    @SerialName("swap_long") @Serializable(with = BigDecimalSerializer::class) val swapLong: BigDecimal,
    @SerialName("swap_short") @Serializable(with = BigDecimalSerializer::class) val swapShort: BigDecimal,
    @SerialName("swap_3day") val swap3day: Int,
    val commission: Int,
    val session: Map<String, String>,
    val units: String,
)
