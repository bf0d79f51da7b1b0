/*
 * Every collection creates its own collector around the downstream, so two collectors of this flow
 * do not share any filtering state.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the copying trades of the upstream flow.
private class SecondCopyingTradesFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(SecondCopyingTradesCollector(collector))
  }
}

private class SecondCopyingTradesCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Only ActiveTrade.Copying values pass, so null and every other type are dropped.
    if (value is ActiveTrade.Copying) downstream.emit(value)
  }
}
