/*
 * Emits the cached trader list of its category for every upstream map. When the category has no
 * cache entry, null goes downstream, so a dropped category reaches collectors as null and not as
 * silence.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.FlowCollector

internal class TradersListFlowCollector(
  private val downstream: FlowCollector<List<Trader>?>,
  private val category: TradersCategory,
) : FlowCollector<Map<TradersCategory, TradersCache>> {

  override suspend fun emit(value: Map<TradersCategory, TradersCache>) {
    downstream.emit(
      value = value[category]?.value,
    )
  }
}
