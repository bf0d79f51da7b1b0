/*
 * Each collection of the wrapper starts a new upstream collection through a fresh collector, and
 * that collector type-checks every emitted value.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the copying trades of the upstream flow.
private class FirstCopyingTradesFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FirstCopyingTradesCollector(collector))
  }
}

private class FirstCopyingTradesCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Null and values of any other type fail the check and are dropped, so downstream may receive
    // nothing.
    if (value is ActiveTrade.Copying) downstream.emit(value)
  }
}
