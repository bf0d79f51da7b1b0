/*
 * Wraps an event flow so that collecting it yields only Message events; each collect call starts
 * its own upstream collection through the filtering collector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.WebSocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTradeAwait1Flow(
    private val upstream: Flow<WebSocketEvent>,
) : Flow<WebSocketEvent.Message> {

    override suspend fun collect(collector: FlowCollector<WebSocketEvent.Message>) {
        upstream.collect(UpdateTradeAwait1Collector(collector))
    }
}
