/*
 * Forwards only WebSocketEvent.Message items from the wrapped flow and drops every other value,
 * including null; each collect collects the upstream again.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageEventFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            if (it is WebSocketEvent.Message) collector.emit(it)
        }
    }
}
