/*
 * Passes only WebSocketEvent.Message values on to the wrapped collector; any other upstream value
 * is dropped without error.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent

import kotlinx.coroutines.flow.FlowCollector

class CreateTradeEventFilter(
    private val collector: FlowCollector<Any>
): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value !is WebSocketEvent.Message) return
        collector.emit(value)
    }
}
