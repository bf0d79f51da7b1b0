/*
 * Wraps a flow of cached copiers history so that collectors receive domain Copiers.History values,
 * with the mapping done by a HistoryMapCollector built for each collection.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryCache
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryMapFlow(
    private val source: Flow<CopiersHistoryCache?>,
) : Flow<Copiers.History?> {
    override suspend fun collect(collector: FlowCollector<Copiers.History?>) {
        source.collect(HistoryMapCollector(collector))
    }
}
