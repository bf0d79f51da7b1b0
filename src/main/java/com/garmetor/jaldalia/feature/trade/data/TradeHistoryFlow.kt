/*
 * Turns a stream of nullable history caches into the history each one holds. When upstream emits
 * null it emits null, so each upstream value gives exactly one emission.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.jaldalia.feature.trade.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TradeHistoryFlow(
    private val upstream: Flow<HistoryCache?>,
) : Flow<TradeHistory?> {
    override suspend fun collect(collector: FlowCollector<TradeHistory?>) {
        upstream.collect { cache ->
            collector.emit(cache?.value)
        }
    }
}
