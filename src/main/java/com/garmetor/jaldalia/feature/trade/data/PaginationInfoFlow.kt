/*
 * Maps the upstream history cache flow to its pagination info, emitting one value per cache
 * update.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.trade.data.entity.HistoryCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaginationInfoFlow(
    private val upstream: Flow<HistoryCache?>
) : Flow<PaginationInfo?> {
    override suspend fun collect(collector: FlowCollector<PaginationInfo?>) {
        upstream.collect { historyCache ->
            if (historyCache == null) {
                // A null cache is emitted as null, not skipped, so each upstream item yields
                // exactly one emission.
                collector.emit(null)
            } else {
                collector.emit(historyCache.paginationInfo)
            }
        }
    }
}
