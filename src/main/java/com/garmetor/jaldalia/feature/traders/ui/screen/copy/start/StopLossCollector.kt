/*
 * Forwards only stop-loss copy limits to the downstream collector and silently drops every other
 * type.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.FlowCollector

internal class StopLossCollector(
    private val collector: FlowCollector<CopyLimit>,
) : FlowCollector<CopyLimit> {
    override suspend fun emit(value: CopyLimit) {
        // The fully qualified name is needed because the imported CopyLimit is the UI entity.
        if (value.type == com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.StopLoss) {
            collector.emit(value)
        }
    }
}
