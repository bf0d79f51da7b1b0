/*
 * Turns each trading-init model from the upstream flow into the server id of its account.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerIdFlow(
    private val upstream: Flow<TradingInitNetworkModel>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every collect re-collects upstream, and equal ids are emitted again rather than
        // filtered.
        upstream.collect { tradingInfo ->
            collector.emit(tradingInfo.account.server)
        }
    }
}
