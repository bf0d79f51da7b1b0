/*
 * Wraps a downstream collector and forwards only limits whose type is StopLoss, dropping every
 * other type; both stop-loss flow classes collect through it.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.FlowCollector

internal class OrderLimitStopLossCollector(
    val flowCollector: FlowCollector<CopyLimit>,
) : FlowCollector<CopyLimit> {

    override suspend fun emit(value: CopyLimit) {
        // The ui CopyLimit's type is compared with the domain entity's Type.StopLoss, written by
        // full name since CopyLimit here is the ui one.
        if (value.type == com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.StopLoss) {
            flowCollector.emit(value)
        }
    }
}
