/*
 * Maps each cached copiers history into its domain form and passes it downstream, one emission for
 * each emission received.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryCache
import com.garmetor.jaldalia.feature.traders.data.mapper.toCopiersHistory
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryMapCollector(
    private val collector: FlowCollector<Copiers.History?>,
) : FlowCollector<CopiersHistoryCache?> {
    override suspend fun emit(value: CopiersHistoryCache?) {
        // A null cache entry skips the mapper and is forwarded as null, so downstream sees an
        // explicit empty value instead of nothing.
        val cached = value?.toCopiersHistory()
        collector.emit(cached)
    }
}
