/*
 * For each upstream map, emits the pagination info cached for its category, or null if the
 * category has no entry. Downstream therefore gets one value for every upstream emission.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.FlowCollector

internal class TradersPaginationFlowCollector(
  private val downstream: FlowCollector<PaginationInfo?>,
  private val category: TradersCategory,
) : FlowCollector<Map<TradersCategory, TradersCache>> {

  override suspend fun emit(value: Map<TradersCategory, TradersCache>) {
    downstream.emit(
      value = value[category]?.paginationInfo,
    )
  }
}
