/*
 * Holds one page of copier history for storage, stored under a key built from that page's number.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier

/**
 * Pagination info is kept with the list, but only its current page is used in the key.
 */
data class CopiersHistoryCache(
  override val value: List<HistoryCopier>,
  val paginationInfo: PaginationInfo,
) : Cache<List<HistoryCopier>> {
  /**
   * Recomputed on each read, e.g. current page 2 gives "FirstCopiersHistoryPage2".
   */
  override val key: String
    get() = copiersCacheKey(paginationInfo.currentPage)
}
