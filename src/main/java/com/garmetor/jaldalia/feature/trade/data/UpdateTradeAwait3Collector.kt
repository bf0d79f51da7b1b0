/*
 * Keeps only responses that are UpdateTradeResponse instances and forwards them downstream; any
 * other response type is dropped without error, so collection goes on past unrelated responses.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTradeAwait3Collector(
    private val collector: FlowCollector<UpdateTradeResponse?>,
) : FlowCollector<WebSocketResponse> {
    override suspend fun emit(value: WebSocketResponse) {
        if (value !is UpdateTradeResponse) return
        collector.emit(value)
    }
}
