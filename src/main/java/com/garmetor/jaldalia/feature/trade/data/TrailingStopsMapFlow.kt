/*
 * Exposes a flow of trailing-stop queries as a flow of their result lists by executing each
 * emitted query through TrailingStopsMapCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.Query
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrailingStopsMapFlow(private val upstream: Flow<Query<TrailingStop>>) :
    Flow<List<TrailingStop>> {
    /**
     * Wraps each collector in its own adapter, so separate collections run independently against
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<List<TrailingStop>>) {
        upstream.collect(collector = TrailingStopsMapCollector(downstream = collector))
    }
}
