/*
 * Wraps an upstream flow so that each collection passes on only TradingInstrumentNetworkModel
 * values, using InstrumentFlowCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InstrumentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(collector = InstrumentFlowCollector(collector))
    }
}
