/*
 * Turns a flow of history values into a flow of their pagination info, one emission per upstream
 * value, with null passed through for a missing history.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Получение информации о пагинации истории
 */
class HistoryPaginationFlow(private val upstream: Flow<History?>) : Flow<PaginationInfo?> {
    override suspend fun collect(collector: FlowCollector<PaginationInfo?>) {
        // There is no distinct filtering, so equal pagination values are emitted again.
        upstream.collect { data -> collector.emit(data?.pagination) }
    }
}
