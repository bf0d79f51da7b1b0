/*
 * Forwards only CreateTradeResponse values, nulls excluded, to the wrapped collector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.CreateTradeResponse

import kotlinx.coroutines.flow.FlowCollector

class CreateTradeResponseCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only trade creation responses are passed downstream
        if (value is CreateTradeResponse) {
            // T must be a supertype of CreateTradeResponse, because this cast is not checked at
            // runtime.
            collector.emit(value as T)
        }
    }
}
