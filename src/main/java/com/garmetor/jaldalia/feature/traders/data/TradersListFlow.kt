/*
 * Turns the stream of per-category trader caches into one category's trader list. Each collection
 * starts its own collection of the upstream through a TradersListFlowCollector, which picks the
 * list out of every map.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.data.entity.TradersCache
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TradersListFlow(
  private val upstream: Flow<Map<TradersCategory, TradersCache>>,
  private val category: TradersCategory,
) : Flow<List<Trader>?> {

  override suspend fun collect(collector: FlowCollector<List<Trader>?>) =
    upstream.collect(TradersListFlowCollector(collector, category))
}
