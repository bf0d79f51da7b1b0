/*
 * Turns an upstream flow of WebSocketEvent.Message values into a flow of their WebSocketResponse
 * payloads, using WebSocketResponseFlowCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WebSocketResponseFlow(
    private val upstream: Flow<Any?>
) : Flow<WebSocketResponse> {
    override suspend fun collect(collector: FlowCollector<WebSocketResponse>) {
        upstream.collect(collector = WebSocketResponseFlowCollector(collector))
    }
}
