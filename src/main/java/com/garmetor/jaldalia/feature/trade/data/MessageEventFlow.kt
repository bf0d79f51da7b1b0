/*
 * Wraps an upstream flow so that each collection passes on only WebSocketEvent.Message values,
 * using MessageEventFlowCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(collector = MessageEventFlowCollector(collector))
    }
}
