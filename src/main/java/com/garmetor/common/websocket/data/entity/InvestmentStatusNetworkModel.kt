/*
 * Serializable WebSocket response that carries an integer status for one login on one server.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentStatusNetworkModel(
    val server: Int,
    val login: Long,
    val status: Int,
) : WebSocketResponse
