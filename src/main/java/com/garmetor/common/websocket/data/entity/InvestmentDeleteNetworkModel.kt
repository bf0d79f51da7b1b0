/*
 * Serializable WebSocket response payload holding a server number and login.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentDeleteNetworkModel(
    val server: Int,
    val login: Long,
) : WebSocketResponse
