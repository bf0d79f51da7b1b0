/*
 * Holds one page of trade history for storage, stored under a key made from that page's number.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.traders.domain.entity.History

data class HistoryCache(
  override val value: History,
  val paginationInfo: PaginationInfo,
) : Cache<History> {
  /**
   * Recomputed on each read from currentPage, so page 3 is stored as "3".
   */
  override val key: String
    get() = historyCacheKey(paginationInfo.currentPage)
}
