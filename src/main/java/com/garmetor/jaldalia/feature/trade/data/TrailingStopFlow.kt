/*
 * Turns an upstream flow of query results into a flow of domain TrailingStop values, which are
 * null when no row exists, using TrailingStopFlowCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrailingStopFlow(
    private val upstream: Flow<Any?>
) : Flow<TrailingStop?> {
    override suspend fun collect(collector: FlowCollector<TrailingStop?>) {
        upstream.collect(collector = TrailingStopFlowCollector(collector))
    }
}
