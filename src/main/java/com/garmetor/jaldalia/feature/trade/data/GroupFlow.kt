/*
 * Turns each trading-init model from the upstream flow into the group string of its account.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupFlow(
    private val upstream: Flow<TradingInitNetworkModel>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect re-collects upstream, and equal groups are emitted again rather than
        // filtered.
        upstream.collect { tradingInfo ->
            collector.emit(tradingInfo.account.group)
        }
    }
}
