/*
 * Turns a stream of trading init snapshots into their favorite-symbol lists. It emits one list per
 * upstream model, in order, without skipping repeats.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FavoriteSymbolsFlow(
    private val upstream: Flow<TradingInitNetworkModel>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect { model ->
            collector.emit(model.favorite)
        }
    }
}
