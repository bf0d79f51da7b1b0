/*
 * Follows a flow of per-user history caches and emits the pagination info of one user's cache each
 * time a new map arrives.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Получение информации о пагинации истории транзакций пользователя
 */
class UserHistoryPaginationFlow(
    private val upstream: Flow<Map<UserId, HistoryCache?>>,
    private val userId: UserId
) : Flow<PaginationInfo?> {
    override suspend fun collect(collector: FlowCollector<PaginationInfo?>) {
        upstream.collect { cacheMap ->
            val cache = cacheMap[userId]
            // Emits for every new map, even when this user's entry is unchanged.
            collector.emit(cache?.paginationInfo)
        }
    }
}
