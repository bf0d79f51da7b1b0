/*
 * Unwraps each incoming message and passes only its response object to the downstream collector,
 * one emission per message, with no filtering.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTradeAwait2Collector(
    private val collector: FlowCollector<WebSocketResponse>,
) : FlowCollector<WebSocketEvent.Message> {
    override suspend fun emit(value: WebSocketEvent.Message) {
        collector.emit(value.response)
    }
}
