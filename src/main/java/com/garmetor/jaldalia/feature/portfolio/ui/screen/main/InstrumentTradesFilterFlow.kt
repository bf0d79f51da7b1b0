/*
 * Collecting this wrapper collects upstream through a new collector, which checks each value's
 * type before passing it downstream.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the instrument trades of the upstream flow.
private class InstrumentTradesFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(InstrumentTradesCollector(collector))
  }
}

private class InstrumentTradesCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Nulls and non-Instrument values are skipped, and matching values keep their upstream order.
    if (value is ActiveTrade.Instrument) downstream.emit(value)
  }
}
