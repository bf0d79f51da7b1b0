/*
 * Holds one trade record decoded by kotlinx.serialization, with snake_case JSON keys such as
 * open_time mapped onto camelCase properties.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming the sl or tp properties keeps their JSON keys, since SerialName pins them.
 */
@Serializable
data class TradeNetworkModel(
    val server: Int,
    val login: Long,
    val order: Long,
    val symbol: String,
    val cmd: Int,
    val volume: Double,
    @SerialName("open_time") val openTime: Long,
    @SerialName("open_price") val openPrice: Double,
    @SerialName("current_price") val currentPrice: Double,
    @SerialName("sl") val sl: Double,
    @SerialName("tp") val tp: Double,
    val profit: Double,
    val swaps: Double,
    val commission: Double,
    @SerialName("margin_rate") val marginRate: Double,
)
