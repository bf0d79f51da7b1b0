/*
 * Each collection runs the upstream through CloseTradeResponseMapper to yield WebSocketResponse
 * values, so upstream must emit only WebSocketEvent.Message values.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseTradeResponseFlow(
    private val upstream: Flow<Any>
): Flow<WebSocketResponse> {
    override suspend fun collect(collector: FlowCollector<WebSocketResponse>) {
        upstream
            .collect(CloseTradeResponseMapper(collector))
    }
}
