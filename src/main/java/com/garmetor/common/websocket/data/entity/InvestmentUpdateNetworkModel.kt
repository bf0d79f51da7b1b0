/*
 * Serializable WebSocket response that pairs a server and login with a nested investment payload.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentUpdateNetworkModel(
    val server: Int,
    val login: Long,
    val investment: InvestmentNetworkModel,
) : WebSocketResponse
