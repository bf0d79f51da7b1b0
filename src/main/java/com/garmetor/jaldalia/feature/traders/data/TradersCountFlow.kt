/*
 * Narrows a stream of per-category count maps to one category's count. Each collection passes
 * every upstream map to a TradersCountFlowCollector, which emits that category's entry, or null
 * when it is absent.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TradersCountFlow(
  private val upstream: Flow<Map<TradersCategory, TradersCount>>,
  private val category: TradersCategory,
) : Flow<TradersCount?> {

  override suspend fun collect(collector: FlowCollector<TradersCount?>) =
    upstream.collect(TradersCountFlowCollector(collector, category))
}
