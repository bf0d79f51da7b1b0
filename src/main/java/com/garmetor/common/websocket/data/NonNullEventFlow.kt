/*
 * Forwards each non-null upstream value unchanged and skips nulls, though the element type stays
 * Any? for downstream code.
 */
package com.garmetor.common.websocket.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullEventFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            if (it != null) collector.emit(it)
        }
    }
}
