/*
 * Passes only CloseTradeResponse values on to the wrapped collector; any other upstream value is
 * dropped without error.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.CloseTradeResponse

import kotlinx.coroutines.flow.FlowCollector

class CloseTradeResultFilter(
    private val collector: FlowCollector<Any>
): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value !is CloseTradeResponse) return
        collector.emit(value)
    }
}
