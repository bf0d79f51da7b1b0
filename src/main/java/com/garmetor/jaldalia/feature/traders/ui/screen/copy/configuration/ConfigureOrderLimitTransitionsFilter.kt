/*
 * Wraps a downstream collector and forwards only limits of the take-profit type.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only take-profit limits. */
internal class ConfigureOrderLimitTransitionsFilter(
  private val collector: FlowCollector<CopyLimit>,
) : FlowCollector<CopyLimit> {
  override suspend fun emit(value: CopyLimit) {
    // Other types are dropped without error, so the wrapped collector never sees them.
    if (value.type == Type.TakeProfit) collector.emit(value)
  }
}
