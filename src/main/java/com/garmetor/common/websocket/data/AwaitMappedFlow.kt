package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.WebSocketResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that collects the values of the [upstream] flow through an [AwaitMappedCollector]
 * wrapping the downstream collector.
 */
internal class AwaitMappedFlow<T>(private val upstream: Flow<T>) : Flow<WebSocketResponse> {
    /**
     * Every call collects upstream anew, wrapping this call's downstream collector in a fresh
     * AwaitMappedCollector.
     */
    override suspend fun collect(collector: FlowCollector<WebSocketResponse>) {
        upstream.collect(AwaitMappedCollector(collector))
    }
}
