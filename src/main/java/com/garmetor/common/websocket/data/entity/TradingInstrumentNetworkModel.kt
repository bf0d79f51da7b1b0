/*
 * Wraps one InstrumentDetails as a serializable WebSocket response.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradingInstrumentNetworkModel(
    val instrument: InstrumentDetails
) : WebSocketResponse
