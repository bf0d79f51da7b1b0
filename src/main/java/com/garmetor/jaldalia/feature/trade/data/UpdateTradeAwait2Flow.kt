/*
 * Turns a flow of messages into a flow of their responses by collecting the upstream through the
 * unwrapping collector; nothing upstream runs until this flow is collected.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTradeAwait2Flow(
    private val upstream: Flow<WebSocketEvent.Message>,
) : Flow<WebSocketResponse> {
    override suspend fun collect(collector: FlowCollector<WebSocketResponse>) {
        upstream.collect(UpdateTradeAwait2Collector(collector))
    }
}
