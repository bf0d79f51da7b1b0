/*
 * Turns an untyped flow into a WebSocketResponse flow by collecting the source through a
 * CreateTradeAwaitCollector that wraps the downstream collector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateTradeAwaitFlow(private val flow: Flow<Any?>) : Flow<WebSocketResponse> {
    override suspend fun collect(collector: FlowCollector<WebSocketResponse>) {
        flow.collect(CreateTradeAwaitCollector(collector))
    }
}
