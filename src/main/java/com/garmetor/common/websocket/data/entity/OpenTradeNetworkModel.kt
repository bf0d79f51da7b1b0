/*
 * Serializable fields for opening a trade; volume and price values travel as strings, and price,
 * sl and tp may be null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeNetworkModel(
    val server: String,
    val login: String,
    val symbol: String,
    val volume: String,
    val cmd: Int,
    val price: String?,
    val sl: String?,
    val tp: String?
)
