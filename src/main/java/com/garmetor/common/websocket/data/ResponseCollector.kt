/*
 * Unwraps each emitted message to its response before passing it to the wrapped collector.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast throws ClassCastException on null or on any non-Message value, so this
        // collector should only receive already filtered flows such as MessageEventFlow.
        val response = (value as WebSocketEvent.Message).response
        collector.emit(response)
    }
}
