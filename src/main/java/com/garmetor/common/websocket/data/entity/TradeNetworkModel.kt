/*
 * Holds one trade as decoded from JSON: identifiers, symbol, an integer cmd code, and volume,
 * price, sl, tp and money amounts, with snake_case keys mapped through SerialName and every
 * BigDecimal field routed through BigDecimalSerializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * openTime is the only nullable field, yet no field has a default, so default Json decoding
 * requires every key, open_time included, and fails if one is missing.
 */
@Serializable
data class TradeNetworkModel(
    val server: Int,
    val login: Long,
    val order: Long,
    val symbol: String,
    val cmd: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val volume: BigDecimal,

    @SerialName("open_time") val openTime: Long?,
    @SerialName("open_price")
    @Serializable(with = BigDecimalSerializer::class)
    val openPrice: BigDecimal,
    @SerialName("current_price")
    @Serializable(with = BigDecimalSerializer::class)
    val currentPrice: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val sl: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val tp: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val swaps: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val commission: BigDecimal,
    @SerialName("margin_rate")
    @Serializable(with = BigDecimalSerializer::class)
    val marginRate: BigDecimal,

    )
