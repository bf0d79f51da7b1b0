/*
 * Holds a cached page of trade history, keyed through historyCacheKey by the current page and the
 * filters. Lookups built from the same page and filters therefore match.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory

data class HistoryCache(
  override val value: TradeHistory,
  val paginationInfo: PaginationInfo,
  val filters: Map<String, String>,
) : Cache<TradeHistory> {
  override val key: String
    get() = historyCacheKey(
      page = paginationInfo.currentPage,
      filters = filters,
    )
}
