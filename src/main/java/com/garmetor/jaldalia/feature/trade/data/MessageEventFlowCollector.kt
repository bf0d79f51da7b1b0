/*
 * Passes only WebSocketEvent.Message values to the wrapped collector, and drops other event types
 * and nulls without emitting anything.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MessageEventFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WebSocketEvent.Message) collector.emit(value = value)
    }
}
