/*
 * Narrows a stream of web-socket events to messages: every non-Message event is dropped and each
 * Message is forwarded unchanged to the wrapped collector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTradeAwait1Collector(
    private val collector: FlowCollector<WebSocketEvent.Message>,
) : FlowCollector<WebSocketEvent> {

    override suspend fun emit(value: WebSocketEvent) {
        if (value !is WebSocketEvent.Message) return
        collector.emit(value)
    }
}
