/*
 * Exposes the pagination info of a copiers history cache as its own flow, mapping each upstream
 * value and emitting null when the cache is null.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Получение информации о пагинации истории копировщиков
 */
class CopiersHistoryPaginationFlow(private val upstream: Flow<CopiersHistoryCache?>) :
    Flow<PaginationInfo?> {
    override suspend fun collect(collector: FlowCollector<PaginationInfo?>) {
        // Emits once per upstream value, repeats included, and upstream runs only while this flow
        // is collected.
        upstream.collect { data -> collector.emit(data?.paginationInfo) }
    }
}
