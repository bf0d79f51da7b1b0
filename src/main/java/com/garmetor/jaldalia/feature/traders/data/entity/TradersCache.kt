/*
 * Holds one page of traders for storage. Its key combines page, sort and filters, so the same page
 * sorted or filtered differently gets a separate entry.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

/**
 * Sort and filters count in equality and in the key, and the pagination info supplies the page
 * number.
 */
data class TradersCache(
  override val value: List<Trader>,
  val paginationInfo: PaginationInfo,
  val sort: Sort,
  val filters: List<Filter>,
) : Cache<List<Trader>> {
  /**
   * Recomputed on each read, so a copy with other sort or filters gets a different key.
   */
  override val key: String
    get() = tradersCacheKey(paginationInfo.currentPage, sort, filters)
}
