/*
 * Exposes one category's pagination info from the stream of per-category trader caches. Every
 * collection collects the upstream anew through a TradersPaginationFlowCollector, which picks that
 * category's entry from each map.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TradersPaginationFlow(
  private val upstream: Flow<Map<TradersCategory, TradersCache>>,
  private val category: TradersCategory,
) : Flow<PaginationInfo?> {

  override suspend fun collect(collector: FlowCollector<PaginationInfo?>) =
    upstream.collect(TradersPaginationFlowCollector(collector, category))
}
