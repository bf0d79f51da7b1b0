/*
 * For every map the upstream emits, sends only its category's entry to the downstream collector. A
 * map without that key sends null, so downstream sees one value per upstream map.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount
import kotlinx.coroutines.flow.FlowCollector

internal class TradersCountFlowCollector(
  private val downstream: FlowCollector<TradersCount?>,
  private val category: TradersCategory,
) : FlowCollector<Map<TradersCategory, TradersCount>> {

  override suspend fun emit(value: Map<TradersCategory, TradersCount>) {
    downstream.emit(
      value = value[category],
    )
  }
}
