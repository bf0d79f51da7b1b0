/*
 * Unwraps each incoming WebSocketEvent.Message and emits its response to the downstream collector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse

import kotlinx.coroutines.flow.FlowCollector

class CloseTradeResponseMapper(
    private val collector: FlowCollector<WebSocketResponse>
): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // This cast throws ClassCastException on non-message values, so input must be filtered
        // first, for example by CloseTradeEventFilter.
        value as WebSocketEvent.Message
        collector.emit(value.response)
    }
}
