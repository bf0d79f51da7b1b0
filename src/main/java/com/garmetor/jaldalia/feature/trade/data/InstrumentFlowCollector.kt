/*
 * Filters values by type: only TradingInstrumentNetworkModel instances reach the wrapped
 * collector, while nulls and all other values are dropped silently.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import kotlinx.coroutines.flow.FlowCollector

internal class InstrumentFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TradingInstrumentNetworkModel) collector.emit(value = value)
    }
}
