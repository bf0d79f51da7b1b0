/*
 * Unwraps each WebSocketEvent.Message into its response and passes it on; any other value, null
 * included, throws ClassCastException, so upstream must carry only Message events, as the output
 * of MessageEventFlow does.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.FlowCollector

internal class WebSocketResponseFlowCollector(
    private val collector: FlowCollector<WebSocketResponse>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value = (value as WebSocketEvent.Message).response)
    }
}
