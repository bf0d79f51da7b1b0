/*
 * Filters an upstream flow of limits down to stop-loss ones: each collect call wraps the caller's
 * collector in OrderLimitStopLossCollector and collects the upstream into it afresh.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderLimitStopLossFlow(val flow: Flow<CopyLimit>) : Flow<CopyLimit> {

    override suspend fun collect(collector: FlowCollector<CopyLimit>) {
        val orderLimitCollector = OrderLimitStopLossCollector(collector)
        flow.collect(orderLimitCollector)
    }
}
