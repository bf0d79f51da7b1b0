/*
 * Serializable trade payload made only of strings, where only sl and tp may be null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

/**
 * Unlike the other models here, it does not implement WebSocketResponse.
 */
@Serializable
data class UpdateTradeNetworkModel(
    val server: String,
    val login: String,
    val order: String,
    val price: String,
    val volume: String,
    val sl: String?,
    val tp: String?
)
